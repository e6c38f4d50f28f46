/*
 * Lets the user filter a community list received in the "infos" intent extra and returns the
 * chosen entry to the calling screen. Both text changes and the keyboard search action call
 * searchComm, which refills searchList (the list the adapter was built over) with names that
 * contain the trimmed query. It then toggles an empty-state view. Tapping a row sets RESULT_OK
 * with the entry under "dataBean" and finishes. Touches on the list or on the activity itself hide
 * the soft keyboard.
 */
package com.belvabex.happinesscommunity.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.SearchAdapter;
import com.belvabex.happinesscommunity.entity.CommunityBean;
import com.belvabex.happinesscommunity.listen.MyOnClickListener;
import com.belvabex.happinesscommunity.utils.StatusBarCompat;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页面的选择小区页面
 */
public class CommSearchActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout layout;
    TextView tv_search;
    ListView lv_search_list;
    EditText et_search_comm;
    FrameLayout all_layout;
    /**
     * Full, unfiltered list from the caller. It is null when the extra is missing, and then
     * searchComm does nothing, so the result list stays empty.
     */
    List<CommunityBean.DataBean> dataList;
    SearchAdapter adpter;
    /**
     * The adapter is constructed over this list, and searchComm only clears and refills it in
     * place before notifying the adapter. Do not replace this list with a new one.
     */
    List<CommunityBean.DataBean> searchList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.comm_search;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        StatusBarCompat.compat(CommSearchActivity.this, ContextCompat.getColor(CommSearchActivity.this, R.color.search_gray));
        // Unchecked cast from the serialized extra. The caller must put a List of
        // CommunityBean.DataBean under "infos".
        dataList = (List<CommunityBean.DataBean>) getIntent().getSerializableExtra("infos");

        lv_search_list = (ListView) findViewById(R.id.lv_search_list);
        // Hides the keyboard as soon as the list is touched. Returning false lets scrolling and
        // item clicks carry on normally.
        lv_search_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return false;
            }
        });
        adpter = new SearchAdapter(this, searchList);
        lv_search_list.setAdapter(adpter);

        et_search_comm = (EditText) findViewById(R.id.et_search_comm);
        tv_search = (TextView) findViewById(R.id.tv_search);
        all_layout = (FrameLayout) findViewById(R.id.all_layout);
        // Inflated once with no parent. The same instance is later passed to Utils.addView and
        // Utils.removeView, so it can be toggled repeatedly.
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.no_show, null);

        // The click lands in onClick below, where tv_search closes the screen without setting a
        // result.
        tv_search.setOnClickListener(new MyOnClickListener(this));

        et_search_comm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing the keyboard's search key reruns the same filter that typing already
                // triggers. Returning false keeps the default IME handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchComm();
                }
                return false;
            }
        });
        et_search_comm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit rescans the whole dataList. The list therefore always matches the
                // current text, including after deletions.
                searchComm();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lv_search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CommSearchActivity.this, ChooseHousesActivity.class);
                Bundle bundle = new Bundle();
                // If the adapter returns null for the position, the intent carries no extras but
                // is still returned with RESULT_OK.
                if (adpter.getItem(position) != null) {
                    bundle.putSerializable("dataBean", adpter.getItem(position));
                    intent.putExtras(bundle);
                }
                CommSearchActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Rebuilds searchList from dataList using a case-sensitive substring match on
     * getCommunityName. For example, the query " 花园 " is trimmed to "花园", so "阳光花园" matches and
     * "阳光小区" does not. An empty or blank query adds nothing, so the list is cleared and the
     * empty-state view appears.
     */
    protected void searchComm() {
        if (dataList != null) {
            searchList.clear();
            String searchStr = et_search_comm.getText().toString().trim();
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                CommunityBean.DataBean info = dataList.get(i);
                if (!searchStr.isEmpty() && info.getCommunityName().contains(searchStr)) {
                    searchList.add(info);
                }
            }
            adpter.notifyDataSetChanged();
            // Zero matches shows the no_show layout with the holder_no_common image and no_comm
            // text. Any match removes it again.
            if (adpter.getCount() == 0) {
                Utils.addView(this, all_layout, layout, R.mipmap.holder_no_common, R.string.no_comm);
            } else {
                Utils.removeView(all_layout, layout);
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only receives touches that no child view consumed, for example taps on empty space, and
        // hides the keyboard for those.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks that Utils.isFastDoubleClick reports as too close together.
        if (!Utils.isFastDoubleClick())
            switch (v.getId()) {
                case R.id.tv_search:
                    finish();
                    break;
            }
    }
}
