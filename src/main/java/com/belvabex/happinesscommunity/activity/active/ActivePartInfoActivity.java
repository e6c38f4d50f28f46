/*
 * Shows the details of one registration, fetched by the "refId" intent extra: header text views
 * plus a list of registered people whose rows change with their status. init sets the title and
 * enables or disables the activity-name link by account type. It then starts the request and
 * builds the adapter over mList. The success callback fills the views and hides the placeholder
 * view_gone. Tapping a row with status "2" opens ActiveEwmActivity with request code 11, and a
 * RESULT_OK reply marks that row "4". Tapping the name opens the activity's detail page.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ActiveApplyDetail;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ActiveService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.widget.NoScrollListView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 报名信息详情
 */
public class ActivePartInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Rows backing the adapter; replaced on each load and patched in place by onActivityResult.
     */
    private List<ActiveApplyDetail.DataBean.UsersBean> mList;
    /**
     * Holds the incoming intent first, then is reused for the intent sent from onItemClick.
     */
    private Intent in;
    private String refId;
    /**
     * Stays null until a response carries data, which is why onClick checks it before navigating.
     */
    private ActiveApplyDetail.DataBean dataBean;
    private ListCommonAdapter listCommonAdapter;
    @Bind(R.id.tx_active_name)
    TextView txActiveName;
    @Bind(R.id.tx_active_address)
    TextView txActiveAddress;
    @Bind(R.id.tx_active_part)
    TextView txActivePart;
    @Bind(R.id.tx_active_time)
    TextView txActiveTime;
    @Bind(R.id.lst)
    NoScrollListView listView;
    @Bind(R.id.view_gone)
    View view_gone;
    @Bind(R.id.tx_active_msg)
    TextView tx_active_msg;

    @Override
    protected int getLayoutId() {
        return R.layout.active_apply_info;
    }

    @Override
    protected void init() {
        in = getIntent();
        refId = in.getStringExtra("refId");
        StyleUtil.titleBackKey(this, "报名详情");
        // A disabled TextView does not fire its click listener, so company accounts cannot open
        // the detail page; the arrow is removed to match.
        if (UserUtils.isCompanyAccount()) {
            txActiveName.setEnabled(false);
            txActiveName.setCompoundDrawables(null, null, null, null);
        } else {
            txActiveName.setEnabled(true);
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.right_arrow);
            // The WithIntrinsicBounds variant sizes the arrow from the drawable itself;
            // setCompoundDrawables would draw nothing without bounds set first.
            txActiveName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        getDate();
        mList = new ArrayList<>();
        listCommonAdapter = new ListCommonAdapter<ActiveApplyDetail.DataBean.UsersBean>(this, mList, R.layout.active_apply_ewm_item) {
            @Override
            public void convert(ListCommonViewHolder helper, ActiveApplyDetail.DataBean.UsersBean item, int position) {
                TextView tx_people_tel = (TextView) helper.getView(R.id.tx_people_tel);
                TextView tx_people_name = (TextView) helper.getView(R.id.tx_people_name);
                ImageView img_ewm = (ImageView) helper.getView(R.id.img_ewm);
                TextView not_pass = (TextView) helper.getView(R.id.not_pass);
                ImageView img_right = (ImageView) helper.getView(R.id.img_right);
                tx_people_name.setText("" + item.getUserName());
                tx_people_tel.setText("" + item.getTelephone());
                // This only ever shows the QR image; for statuses "1" to "4" the switch below
                // decides its final visibility.
                if (!TextUtils.isEmpty(item.getQrcode())) {
                    img_ewm.setVisibility(View.VISIBLE);
                }

                // Statuses other than "1" to "4" match no case and leave the label, QR and arrow
                // views as a recycled row last had them.
                switch (item.getUserStatus()) {
                    case "1":
                        //审核中
                        not_pass.setText("审核中");
                        not_pass.setVisibility(View.VISIBLE);
                        not_pass.setTextColor(ContextCompat.getColor(ActivePartInfoActivity.this, R.color.orange));
                        img_ewm.setVisibility(View.GONE);
                        img_right.setVisibility(View.GONE);
                        break;
                    case "2":
                        //已通过
                        not_pass.setText("已通过");
                        not_pass.setVisibility(View.GONE);
                        img_ewm.setVisibility(View.VISIBLE);
                        img_right.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        //未通过
                        not_pass.setText("未通过");
                        not_pass.setVisibility(View.VISIBLE);
                        img_ewm.setVisibility(View.GONE);
                        img_right.setVisibility(View.GONE);
                        break;
                    case "4":
                        //已取消
                        not_pass.setText("已取消");
                        not_pass.setVisibility(View.VISIBLE);
                        img_ewm.setVisibility(View.GONE);
                        img_right.setVisibility(View.GONE);
                        break;
                }
            }
        };
        listView.setAdapter(listCommonAdapter);
        listView.setOnItemClickListener(this);
        // The placeholder stays visible until setDate hides it after a successful load.
        view_gone.setVisibility(View.VISIBLE);
    }

    //获得数据
    private void getDate() {
        // Both callbacks call misLoading, so the indicator ends on success and on error.
        showLoading();
        enqueue(createCallService(ActiveService.class).getActivityApplyDetail(refId),
                new RetrofitCallbackListener<ActiveApplyDetail>() {
                    @Override
                    public void onSuccess(Call<ActiveApplyDetail> call, ActiveApplyDetail result) {
                        misLoading();
                        dataBean = result.getData();
                        // A response without data leaves the placeholder shown and dataBean null.
                        if (dataBean != null) {
                            setDate();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        misLoading();
                        ToastUtil.show(msg);
                    }
                });
    }

    //设置数据
    private void setDate() {
        view_gone.setVisibility(View.GONE);
        // Clearing before addAll makes a reload replace the rows instead of appending duplicates.
        mList.clear();
        // With no users the list stays empty, while the title, address, item, time and note are
        // still set.
        if (dataBean.getUsers() != null && dataBean.getUsers().size() != 0) {
            mList.addAll(dataBean.getUsers());
        }
        listCommonAdapter.notifyDataSetChanged();
        ViewUtils.setText(txActiveName, dataBean.getActivityTitle());
        // String concatenation turns a null field into the text "null" rather than throwing.
        txActiveAddress.setText("" + dataBean.getAddress());
        txActivePart.setText("" + dataBean.getItem());
        txActiveTime.setText("" + dataBean.getTime());
        if (!TextUtils.isEmpty(dataBean.getNote())) {
            tx_active_msg.setText(dataBean.getNote());
            tx_active_msg.setVisibility(View.VISIBLE);
        } else {
            tx_active_msg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Calling equalsIgnoreCase on the constant tolerates a null status; only rows in status
        // "2" (the ones showing QR and arrow) open the QR screen.
        if ("2".equalsIgnoreCase(mList.get(position).getUserStatus())) {
            in = new Intent(this, ActiveEwmActivity.class);
            in.putExtra("refId", mList.get(position).getActivityUserId());
            // The row index travels to the QR screen so its result can say which row to update.
            in.putExtra("position", position);
            // Request code 11 is what onActivityResult matches.
            startActivityForResult(in, 11);
        }

    }

    /**
     * The ViewBinder attaches the click listener for this method, so this annotation alone wires
     * nothing.
     */
    @OnClick(R.id.tx_active_name)
    public void onClick() {
        if (dataBean != null) {
            ActiveDetailActivity.UnityStartActivityDetail(this, dataBean.getActivityId(), false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 11) {
            // A missing "position" extra defaults to row 0.
            int position = data.getIntExtra("position", 0);
            // The bounds check keeps a position that is no longer in the list from throwing.
            if (mList.size() > position) {
                // Setting "4" hits the last adapter case: with position 2 returned, row 2 hides
                // its QR and arrow, and onItemClick no longer opens it.
                mList.get(position).setUserStatus("4");
            }
            listCommonAdapter.notifyDataSetChanged();
        }
    }
}
