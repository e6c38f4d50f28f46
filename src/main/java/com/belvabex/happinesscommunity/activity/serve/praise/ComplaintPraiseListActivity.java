/*
 * Shows a list of people passed in by the caller and lets the user toggle a choose flag on each.
 * The same list object backs the adapter, the click handler and the result, so the flags set by
 * taps are what the confirm button sends back.
 */
package com.belvabex.happinesscommunity.activity.serve.praise;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ComplaintPriseBean;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;

/**
 * Picks the people a praise or complaint is about ("title", "list"). Tapping a row ticks or
 * unticks it; "确定" returns the list with its choose flags as "list" with RESULT_OK.
 */
public class ComplaintPraiseListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ArrayList<ComplaintPriseBean> list;
    private ListCommonAdapter<ComplaintPriseBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_praise_list;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKeyWithRightTextViewListener(this, getIntent().getStringExtra("title"), "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The whole list goes back, chosen or not; the caller has to read each bean's
                // choose flag to see who was picked.
                intent.putExtra("list", list);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The unchecked cast relies on the caller putting an ArrayList of these beans under
        // "list"; a missing extra starts an empty list.
        list = (ArrayList<ComplaintPriseBean>) getIntent().getSerializableExtra("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter = new ListCommonAdapter<ComplaintPriseBean>(this, list, R.layout.item_complaint_praise) {
            @Override
            public void convert(ListCommonViewHolder helper, ComplaintPriseBean item, int position) {
                helper.setSimpleDraweeView(R.id.sdv_head, StringUtils.newString(item.getHeadPicName()));
                helper.setText(R.id.tx_name, item.getUserName());
                helper.setText(R.id.tx_duty, item.getAdminDuty());
                // The tick's visibility is set from the flag on every bind, so a recycled row
                // doesn't keep another row's tick.
                helper.setViewVisible(R.id.img_check, item.isChoose());
            }
        };
        ListView listView = (ListView) findViewById(R.id.lv_people);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flipping the flag on the shared list and notifying the adapter redraws the tick.
        // position maps straight to the list index because no header rows are added to this
        // ListView.
        list.get(position).setChoose(!list.get(position).isChoose());
        adapter.notifyDataSetChanged();
    }
}
