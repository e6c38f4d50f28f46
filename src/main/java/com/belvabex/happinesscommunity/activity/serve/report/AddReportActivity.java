/*
 * Builds the incident-report form: a grid of report types, loaded from two string arrays, sits
 * above the shared serve form. Tapping a grid cell selects exactly one type and replaces the
 * description hint with that type's message. On submit, the chosen type is checked first and then
 * the description. The submit bean built from the base parameters is tagged with the type and
 * passed to ServeSureOrderActivity along with the isPersonReport flag read from the intent.
 */
package com.belvabex.happinesscommunity.activity.serve.report;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.serve.BaseServeActivity;
import com.belvabex.happinesscommunity.activity.serve.ServeSureOrderActivity;
import com.belvabex.happinesscommunity.entity.ReportBean;
import com.belvabex.happinesscommunity.entity.ServeSubmitBean;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： 添加事件上报
 */

public class AddReportActivity extends BaseServeActivity implements AdapterView.OnItemClickListener {

    /**
     * The same title extra is reused on submit as the prefix of the item name.
     */
    @Override
    protected String getBarTitle() {
        return getIntent().getStringExtra("title");
    }

    private NoScrollGridView gridType;
    private List<ReportBean> reportBeanList;
    private ListCommonAdapter listCommonAdapter;
    /**
     * Index of the selected grid cell in reportBeanList; -1 means nothing is chosen yet, which
     * submitServeOrder rejects.
     */
    private int oldPosition = -1;
    boolean isPersonReport;


    @Override
    protected void initData() {
        StyleUtil.titleBackKey(this,getBarTitle());
        isPersonReport = getIntent().getBooleanExtra("isPersonReport",false);
        View view = getLayoutInflater().inflate(R.layout.report_head_view, null);
        addServeHeadView(view);
        // The grid is looked up inside the inflated header view, not the activity layout, so this
        // lookup must come after inflation.
        gridType = (NoScrollGridView) ButterKnife.findById(view,R.id.grid_type);
        initGridVie();
        setEditHint(getResources().getString(R.string.report_add_hint));
        initStopTime();
    }

    /**
     * 初始化GridView
     */
    private void initGridVie() {
        String[] a = getResources().getStringArray(R.array.report_item);
        String[] b = getResources().getStringArray(R.array.report_hint_msg);
        reportBeanList = new ArrayList<>();
        int len = a.length;
        // Names and hints are paired by index, so each report_hint_msg entry belongs to the
        // report_item entry at the same position.
        for (int i = 0; i < len; i++) {
            reportBeanList.add(new ReportBean(a[i],b[i],false));
        }
        listCommonAdapter = new ListCommonAdapter<ReportBean>(this, reportBeanList,
                R.layout.include_tx_hint) {
            @Override
            public void convert(ListCommonViewHolder helper, ReportBean item, int position) {
                TextView tx_hint = (TextView) helper.getView(R.id.tx_hint);
                tx_hint.setText(item.getReportName());
                Utils.setTextChange(tx_hint,item.isChoose());
            }
        };
        gridType.setAdapter(listCommonAdapter);
        gridType.setOnItemClickListener(this);
    }

    @Override
    protected void submitServeOrder() {
        // The type is checked before the description, so with neither filled in only the type
        // toast shows.
        if(oldPosition < 0){
            ToastUtil.show("请选择一种类型");
        }else if (!hasDescription()) {
            ToastUtil.show(this,"请填写事情内容");
        }else {
            ServeSubmitBean serveSubmitBean = getSubmitWithBaseParams();
            serveSubmitBean.setType(103);
            // Joins the bar title and the type name with a dash, e.g. title "A" and type "B" give
            // "A-B".
            serveSubmitBean.setItemName(String.format("%s-%s",getBarTitle(),reportBeanList.get(oldPosition).getReportName()));
            // Sends a 1-based type number: the third cell (position 2) becomes "3".
            serveSubmitBean.setRepairId(String.valueOf(oldPosition+1));
            serveSubmitBean.setTitle(getIntent().getStringExtra("title"));
            ServeSureOrderActivity.go(this,serveSubmitBean,isPersonReport);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the cell that is already selected does nothing, so once a type is picked one
        // always stays selected.
        if (!reportBeanList.get(position).isChoose()) {
            // Clears the previous choice first so only one cell is highlighted; the notify call
            // then redraws both cells.
            if (oldPosition >= 0) reportBeanList.get(oldPosition).setChoose(false);
            reportBeanList.get(position).setChoose(true);
            oldPosition = position;
            listCommonAdapter.notifyDataSetChanged();
            setEditHint(reportBeanList.get(position).getReportHintMsg());
        }
    }
}
