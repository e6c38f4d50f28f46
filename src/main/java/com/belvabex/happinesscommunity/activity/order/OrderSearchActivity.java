/*
 * Runs an order search screen: the user types an order number or product name and presses the
 * keyboard's search action, and the matches from OrderService.orderSearch fill a list. searchList
 * is the one list shared by the adapter and the network callback, so it is cleared and refilled in
 * place, and the adapter is told after each change. emptyView shows either a finished state or a
 * no-result placeholder. Touching the list or the screen hides the soft keyboard, and tapping
 * tv_search closes the screen.
 */
package com.belvabex.happinesscommunity.activity.order;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.OrderSearchAdapter;
import com.belvabex.happinesscommunity.entity.OrderSearchResult;
import com.belvabex.happinesscommunity.entity.resp.OrderSearchResultResp;
import com.belvabex.happinesscommunity.listen.MyOnClickListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.StatusBarCompat;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.EditTextWithDel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 订单搜索
 */
public class OrderSearchActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_search_comm)
    EditTextWithDel etSearchComm;
    TextView tv_search;
    /**
     * Backing list handed to adpter in init; the adapter reads this same instance, so callers
     * clear and addAll rather than assign a new list.
     */
    List<OrderSearchResult> searchList;
    OrderSearchAdapter adpter;
    @Bind(R.id.empty_view)
    LoadView emptyView;
    ListView listView;
    private String userId;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_search;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.search_gray));
        searchList = new ArrayList<>();
        // userId comes from the launching intent and is sent with every search; if the extra is
        // absent it stays null.
        userId = getIntent().getStringExtra("userId");
        listView = (ListView) findViewById(R.id.listview);
        // Returns false so the touch still reaches the ListView for scrolling and item taps; it
        // only hides the keyboard on the way.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) OrderSearchActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return false;
            }
        });
        adpter = new OrderSearchAdapter(this, searchList);
        listView.setAdapter(adpter);
        etSearchComm.setHint("请输入订单编号或商品名称");
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search.setOnClickListener(new MyOnClickListener(this));
        // Only the IME search action starts a query; returning false lets the editor keep its
        // default handling of the action.
        etSearchComm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchComm();
                }
                return false;
            }
        });
    }

    protected void requestData(String content) {
        // On success the list is cleared first, so results replace rather than append; both
        // branches notify the adapter before updating emptyView.
        enqueue(createCallService(OrderService.class).orderSearch(userId, content), new RetrofitCallbackListener<OrderSearchResultResp>() {
            @Override
            public void onSuccess(Call<OrderSearchResultResp> call, OrderSearchResultResp result) {
                searchList.clear();
                if (result.getData() != null && CollectionUtils.hasData(result.getData().getResultList())) {
                    searchList.addAll(result.getData().getResultList());
                    adpter.notifyDataSetChanged();
                    emptyView.loadComplete();
                } else {
                    adpter.notifyDataSetChanged();
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_order, R.string.search_none);
                }
            }

            @Override
            public void onError(String msg) {
                // A failed request shows the no-result placeholder only when nothing is listed;
                // otherwise the rows already shown stay visible.
                if (!CollectionUtils.hasData(searchList)) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_order, R.string.search_none);
                }
            }
        });
    }

    protected void searchComm() {
        String searchStr = etSearchComm.getText().toString().trim();
        // Blank or whitespace-only input is ignored: "  " trims to empty and no request is sent.
        // Otherwise the old results are wiped at once, so stale rows do not show while the request
        // runs.
        if (searchList != null && !TextUtils.isEmpty(searchStr)) {
            searchList.clear();
            adpter.notifyDataSetChanged();
            requestData(searchStr);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onClick(View v) {
        if (!Utils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.tv_search:
                    // tv_search closes the screen rather than searching; the click is dropped when
                    // Utils.isFastDoubleClick reports a repeat.
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
