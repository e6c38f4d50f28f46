/*
 * Lets the user pick one project from the list passed in the "dataBean" extra, with "POSITION"
 * naming the row to preselect. The adapter shows a check image on every item whose isCheck is
 * true. Tapping a row moves the single check to it, returns its index as "POSITION" with
 * RESULT_OK, and closes the screen.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ActiveInfoBean;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;

public class ActiveProjectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Items received through the intent; the check state lives on these items themselves.
     */
    private ArrayList<ActiveInfoBean.DataBean.ItemListBean> dataBean;
    private Intent in;
    private ListCommonAdapter listCommonAdapter;
    @Bind(R.id.lst)
    ListView lst;
    @Bind(R.id.view)
    View view;

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "参与项目");
        view.setVisibility(View.VISIBLE);
        in = getIntent();
        // -1 means no preselection; an index must also be below the list size, so 3 with three
        // items is ignored.
        int projectPosi = in.getIntExtra("POSITION", -1);
        dataBean = (ArrayList<ActiveInfoBean.DataBean.ItemListBean>) in.getSerializableExtra("dataBean");
        if (projectPosi != -1 && projectPosi < dataBean.size()) {
            dataBean.get(projectPosi).setCheck(true);
        }
        listCommonAdapter = new ListCommonAdapter<ActiveInfoBean.DataBean.ItemListBean>(this,
                dataBean, R.layout.active_relation_item) {
            @Override
            public void convert(ListCommonViewHolder helper, ActiveInfoBean.DataBean.ItemListBean item, int position) {
                TextView tx_houseName = (TextView) helper.getView(R.id.tx_houseName);
                ImageView img_check = (ImageView) helper.getView(R.id.img_check);
                if (item.isCheck()) {
                    img_check.setVisibility(View.VISIBLE);
                } else {
                    img_check.setVisibility(View.GONE);
                }
                tx_houseName.setText(item.getItemName());
            }
        };
        lst.setAdapter(listCommonAdapter);
        lst.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.active_item_choose;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int len = dataBean.size();
        // Clearing every flag before setting the tapped one keeps exactly one item checked.
        for (int i = 0; i < len; i++) {
            dataBean.get(i).setCheck(false);
        }
        dataBean.get(position).setCheck(true);
        listCommonAdapter.notifyDataSetChanged();
        in = new Intent(this, ActivePartActivity.class);
        in.putExtra("POSITION", position);
        // The caller reads the chosen index from "POSITION" in this result.
        setResult(RESULT_OK, in);
        finish();
    }
}
