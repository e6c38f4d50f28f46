/*
 * Lets a resident file a praise or a complaint from a grid of categories, two toggles that choose
 * praise or complaint, a row that opens a picker for target people, and the description field from
 * the base activity. On start it fetches the target lists for each category in the community and
 * keeps the response. Picking a category copies that category's targets into
 * complaintPriseBeanList. The picker screen edits that list and returns it through
 * onActivityResult. On submit the toggle, the category and the target list are packed into a
 * ServeSubmitBean and handed to the order confirmation screen.
 */
package com.belvabex.happinesscommunity.activity.serve.praise;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.serve.BaseServeActivity;
import com.belvabex.happinesscommunity.activity.serve.ServeSureOrderActivity;
import com.belvabex.happinesscommunity.entity.ComplaintPraiseResp;
import com.belvabex.happinesscommunity.entity.ComplaintPriseBean;
import com.belvabex.happinesscommunity.entity.ReportBean;
import com.belvabex.happinesscommunity.entity.ServeSubmitBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Describe:投诉表扬
 */

public class ComplainPraiseAddActivity extends BaseServeActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Request code that ties the target picker's result back to onActivityResult.
     */
    private static final int Request_People=101;
    private NoScrollGridView gridType;
    private List<ReportBean> reportBeanList;
    private ListCommonAdapter listCommonAdapter;

    /**
     * Type value sent with the order; onChoosePraise sets it to 105 for praise and 104 for
     * complaint.
     */
    private int goType;
    /**
     * Index of the selected category in reportBeanList, or -1 before any pick; submit is refused
     * while it stays -1.
     */
    private int oldPosition = -1;
    private boolean isChoosePraise =true;
    TextView txGood;
    TextView txBad;
    TextMoreLayout txToUser;

    /**
     * Last server response holding the target lists for each category; it is null until getDate
     * succeeds, and every use checks for that.
     */
    private ComplaintPraiseResp complaintPraise;

    /**
     * Targets for the current category, shared with the picker screen: it is cleared on each new
     * category, refilled from the response or from the picker's result, and sent with the order.
     */
    private ArrayList<ComplaintPriseBean> complaintPriseBeanList;


    @Override
    protected String getBarTitle() {
        return getIntent().getStringExtra("title");
    }


    @Override
    protected void initData() {
        StyleUtil.titleBackKey(this, getBarTitle());
        complaintPriseBeanList =new ArrayList<>();
        // The target fetch starts before the header exists; its callback only stores the response,
        // so it does not depend on the views set up below.
        getDate();

        View view = getLayoutInflater().inflate(R.layout.complain_praise_head_view, null);

        addServeHeadView(view);

        gridType = ButterKnife.findById(view, R.id.grid_type);
        initGridVie();
        txGood=ButterKnife.findById(view,R.id.tx_good);
        txBad=ButterKnife.findById(view,R.id.tx_bad);
        txToUser=ButterKnife.findById(view,R.id.tx_toUser);
        txGood.setOnClickListener(this);
        txBad.setOnClickListener(this);
        txToUser.setOnClickListener(this);

        setEditHint(getResources().getString(R.string.good_bad_hint));

        // Applies the default praise state to the toggles, goType and the target label before any
        // click; it must run after txToUser is looked up because it writes to it.
        onChoosePraise();

        initStopTime();

    }



    /**
     * Builds one unselected ReportBean per entry of the string array, so grid positions match
     * array indexes and are later used as indexes into the server data.
     */
    private void initGridVie() {
        String[] items = getResources().getStringArray(R.array.complaint_praise_item);
        reportBeanList = new ArrayList<>();
        for (String name : items) {
            reportBeanList.add(new ReportBean(name, null, false));
        }
        listCommonAdapter = new ListCommonAdapter<ReportBean>(this, reportBeanList, R.layout.include_tx_hint) {
            @Override
            public void convert(ListCommonViewHolder helper, ReportBean item, int position) {
                TextView tx_hint = helper.getView(R.id.tx_hint);
                tx_hint.setText(item.getReportName());
                // Styles each cell from its selected flag, so notifyDataSetChanged is enough to
                // move the highlight.
                Utils.setTextChange(tx_hint, item.isChoose());

            }
        };
        gridType.setAdapter(listCommonAdapter);
        gridType.setOnItemClickListener(this);
    }

    /**
     * Syncs the toggles, goType and the target label with isChoosePraise; the target row is only
     * made visible here once a category other than index 5 is selected, and this method never
     * hides it.
     */
    private void onChoosePraise(){
        Utils.setTextChange(txGood,isChoosePraise);
        Utils.setTextChange(txBad,!isChoosePraise);
        goType=isChoosePraise ?105:104;
        txToUser.setLeftText(isChoosePraise ?"表扬对象":"投诉对象");
        if (oldPosition>-1&&oldPosition!=5) {
            txToUser.setVisibility(View.VISIBLE);
        }

    }

    /**查询被表扬用户*/
    private void getDate() {
        showLoading();
        enqueue(createCallService(ServiceService.class).queryPraiseUser(SePref.getCommunityId()), new RetrofitCallbackListener<ComplaintPraiseResp>() {
            @Override
            public void onSuccess(Call<ComplaintPraiseResp> call, ComplaintPraiseResp result) {
                misLoading();
                complaintPraise=result;

            }

            @Override
            public void onError(String msg) {
                misLoading();
            }
        });

    }

    /**
     * Checks run in order, category first and then description; only after both pass is the order
     * built and the next screen opened.
     */
    @Override
    protected void submitServeOrder() {
        if (oldPosition<0){
            ToastUtil.show("请选择一种类型");
        }else if (!hasDescription()) {
            ToastUtil.show(ComplainPraiseAddActivity.this, "请填写反馈内容");
        } else {
            ServeSubmitBean serveSubmitBean = getSubmitWithBaseParams();
            serveSubmitBean.setType(goType);
            // The item name joins the praise or complaint word and the category name with a
            // hyphen.
            serveSubmitBean.setItemName(String.format("%s-%s", isChoosePraise ?"表扬":"投诉", reportBeanList.get(oldPosition).getReportName()));
            // Category index shifted by seven, e.g. the first category (index 0) is sent as "7"
            // and the third as "9".
            serveSubmitBean.setRepairId(String.valueOf(oldPosition+1+6));
            serveSubmitBean.setTitle(getIntent().getStringExtra("title"));
            serveSubmitBean.setComplaintPriseBeanArrayList(complaintPriseBeanList);

            ServeSureOrderActivity.go(ComplainPraiseAddActivity.this, serveSubmitBean);


        }

    }




    /**
     * Clicking the category that is already selected does nothing; otherwise the selection moves
     * from oldPosition to the clicked cell and the grid redraws.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!reportBeanList.get(position).isChoose()) {
            if (oldPosition >= 0) {
                reportBeanList.get(oldPosition).setChoose(false);
            }
            reportBeanList.get(position).setChoose(true);
            oldPosition = position;
            listCommonAdapter.notifyDataSetChanged();

            // Targets are used only when the response holds at least five category entries;
            // otherwise the row's visibility is left as it was and the list keeps its old
            // contents.
            if (complaintPraise!=null&&complaintPraise.getData()!=null&&complaintPraise.getData().size()>=5){//无对象不显示
                txToUser.setVisibility(View.VISIBLE);

                complaintPriseBeanList.clear();//重新选择一种就分类清空

                // Index 5 gets no preset targets, so its list stays empty after the clear.
                if (position!=5&&complaintPraise.getData().get(position).getComplaintPraise()!=null){
                    complaintPriseBeanList.addAll(complaintPraise.getData().get(position).getComplaintPraise());
                }
            }

            // The last category always hides the target row, even if it was just shown above.
            if (position==reportBeanList.size()-1){
                txToUser.setVisibility(View.GONE);//其他选项 默认发给所有人 不许选择
            }

            // Clears the shown target names because they belonged to the previous selection.
            txToUser.setRightText("");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tx_good:
                isChoosePraise=true;
                onChoosePraise();
                break;
            case R.id.tx_bad:
                isChoosePraise=false;
                onChoosePraise();
                break;
            case R.id.tx_toUser://防止未选择选项跳回该界面 oldPosition<0的情况再次回来时
                if (complaintPraise!=null&&complaintPraise.getData()!=null){


                    // If the list is empty, e.g. after coming back here without a pick, it is
                    // refilled from the current category's entry before the picker opens, provided
                    // the response has an entry at that index.
                    if (complaintPriseBeanList.size()==0&&complaintPraise.getData().size()>oldPosition
                            &&complaintPraise.getData().get(oldPosition).getComplaintPraise()!=null){//返回时未赋值 防止出错
                        complaintPriseBeanList.addAll(complaintPraise.getData().get(oldPosition).getComplaintPraise());
                    }

                    Intent in=new Intent(this,ComplaintPraiseListActivity.class);
                    in.putExtra("title",isChoosePraise ?"表扬对象":"投诉对象");
                    // The list goes to the picker as a serializable extra; the picker's edited
                    // copy comes back under the same key.
                    in.putExtra("list",complaintPriseBeanList);
                    startActivityForResult(in,Request_People);
                }

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the target picker that carries data is handled; cancelling
        // leaves the list and the label unchanged.
        if (RESULT_OK==resultCode&&Request_People==requestCode&&data!=null){
            if (data.getSerializableExtra("list")!=null){
                complaintPriseBeanList.clear();
                complaintPriseBeanList.addAll((List<ComplaintPriseBean>)data.getSerializableExtra("list"));
                // The label is the first chosen user's name, with "等" appended once when more
                // users are chosen; e.g. chosen A, B and C give "A等", and no choice gives an empty
                // label.
                String chooseName="";
                int len=complaintPriseBeanList.size();
                for (int i=0;i<len;i++){
                    if (complaintPriseBeanList.get(i).isChoose()){
                        if (TextUtils.isEmpty(chooseName))
                            chooseName=complaintPriseBeanList.get(i).getUserName();
                        else if (!chooseName.contains("等"))
                            chooseName+="等";
                    }
                }
                txToUser.setRightText(chooseName);

            }

        }


    }


}
