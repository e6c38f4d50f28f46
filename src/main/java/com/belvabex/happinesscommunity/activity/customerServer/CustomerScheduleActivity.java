/*
 * Shows the progress of a customer application: a row of status steps at the top and a list of
 * timestamped progress entries below it. init reads the customer id from the launching intent,
 * sets up the title buttons and the list adapter, and requests the schedule. The response is
 * stored in applyScheduleBean, which picks the return-goods or the refund step layout from its
 * type and needBackProduct values and then refills dataList. Child screens opened with request
 * code 1991 that answer with result 2 trigger a reload, and close then passes result 2 back to
 * this screen's own caller.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ApplyScheduleBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 进度明细
 */
public class CustomerScheduleActivity extends BaseActivity {

    @Bind(R.id.iv_ems_status_01)
    ImageView ivEmsStatus01;
    @Bind(R.id.tv_ems_status01)
    TextView tvEmsStatus01;
    @Bind(R.id.tv_ems_status_line01)
    TextView tvEmsLine01;
    @Bind(R.id.iv_ems_status_02)
    ImageView ivEmsStatus02;
    @Bind(R.id.tv_ems_status02)
    TextView tvEmsStatus02;
    @Bind(R.id.tv_ems_line02)
    TextView tvEmsLine02;
    @Bind(R.id.iv_ems_status_03)
    ImageView ivEmsStatus03;
    @Bind(R.id.tv_ems_status03)
    TextView tvEmsStatus03;
    @Bind(R.id.tv_ems_line03)
    TextView tvEmsLine03;
    @Bind(R.id.iv_ems_status_04)
    ImageView ivEmsStatus04;
    @Bind(R.id.tv_ems_status04)
    TextView tvEmsStatus04;
    @Bind(R.id.tv_ems_line04)
    TextView tvEmsLine04;
    @Bind(R.id.rl_status_04)
    RelativeLayout rlStatus04;
    @Bind(R.id.iv_ems_status_05)
    ImageView ivEmsStatus05;
    @Bind(R.id.tv_ems_status05)
    TextView tvEmsStatus05;
    @Bind(R.id.lv_customer_schedule)
    ListView lvCustomerSchedule;
    @Bind(R.id.customer_status_group)
    LinearLayout customerStatusGroup;
    /**
     * Renders the rows of dataList; it is notified after every successful fetch.
     */
    private ListCommonAdapter adapter;
    /**
     * Passed to the adapter in init and then refilled in place by onSuccess, never reassigned, so
     * the adapter always works on the current entries.
     */
    private List<ApplyScheduleBean.DataBean.DataListBean> dataList;
    /**
     * Customer id taken from the "customerId" extra. It is sent with the schedule request and
     * forwarded under the same key to ApplyFormActivity and AddEmsActivity.
     */
    private String id;
    /**
     * Last successful response; convert reads its stage, needBackProduct and express number. It is
     * assigned before dataList is filled, so no row renders while it is still null.
     */
    private ApplyScheduleBean applyScheduleBean;
    /**
     * Becomes true once a child screen reports a change and never goes back to false, so close
     * still reports result 2 after several reloads.
     */
    private boolean isDataRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_schedule;
    }

    @Override
    protected void init() {
        // The list must exist before the adapter is built, and the id must be read before
        // getSchedule, which sends it.
        dataList = new ArrayList<>();
        id = getIntent().getStringExtra("customerId");
        StyleUtil.titleBothListener(this, "进度", "查看申请单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ler_back:
                        close();
                        break;
                    case R.id.ler_save:
                        // Code 1991 is shared with the add-express screen, so onActivityResult
                        // handles a result 2 from either screen the same way.
                        startActivityForResult(new Intent(CustomerScheduleActivity.this, ApplyFormActivity.class).putExtra("customerId", id), 1991);
                        break;
                }
            }
        });
        getSchedule();
        adapter = new ListCommonAdapter<ApplyScheduleBean.DataBean.DataListBean>(this, dataList, R.layout.form_status_item) {
            @Override
            public void convert(ListCommonViewHolder helper, ApplyScheduleBean.DataBean.DataListBean item, int position) {
                // Row 0 is highlighted with the stage drawable, orange text and a 15 dp icon.
                // Every other row gets the hint drawable, the common font colour and a 10 dp icon,
                // so only the top entry stands out.
                if (position == 0) {
                    helper.setImageBackground(R.id.iv_form_status, R.drawable.ems_status_stage);
                    helper.setTextColor(CustomerScheduleActivity.this, R.id.tv_form_status_msg, R.color.orange);
                    ViewUtils.setLinearLayoutWH(helper.getView(R.id.iv_form_status),
                            DensityUtil.dp2px(CustomerScheduleActivity.this, 15), DensityUtil.dp2px(CustomerScheduleActivity.this, 15));
                } else {
                    helper.setImageBackground(R.id.iv_form_status, R.drawable.ems_status_stage_hint);
                    helper.setTextColor(CustomerScheduleActivity.this, R.id.tv_form_status_msg, R.color.common_font_color);
                    ViewUtils.setLinearLayoutWH(helper.getView(R.id.iv_form_status),
                            DensityUtil.dp2px(CustomerScheduleActivity.this, 10), DensityUtil.dp2px(CustomerScheduleActivity.this, 10));
                }
                helper.setText(R.id.tv_form_status_msg, item.getContent());
                helper.setText(R.id.tv_form_status_time, item.getTime());
                // The add-express button appears only on row 0, and only when the stage is 2,
                // needBackProduct is 1 and StringUtils.isNull holds for the express number. For
                // example, stage 2 with needBackProduct 1 and no express number shows the button;
                // the same data at stage 3 hides it.
                if (position == 0 && applyScheduleBean.getData().getStage() == 2 && applyScheduleBean.getData().getNeedBackProduct() == 1 &&
                        StringUtils.isNull(applyScheduleBean.getData().getExpNo())) {
                    helper.getView(R.id.tv_form_add_ems).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_form_add_ems).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the same request code 1991, so a result 2 from this screen
                            // reloads the schedule.
                            startActivityForResult(new Intent(CustomerScheduleActivity.this, AddEmsActivity.class)
                                    .putExtra("customerId", id), 1991);
                        }
                    });
                } else {
                    // Both branches set the visibility, so each row's button state depends only on
                    // its own position and the current response, whatever that row showed before.
                    helper.getView(R.id.tv_form_add_ems).setVisibility(View.GONE);
                }
            }
        };
        lvCustomerSchedule.setAdapter(adapter);
    }

    /**
     * Fetches the schedule for id and applies it on success; it is called from init and again
     * after a child screen reports result 2.
     */
    private void getSchedule() {
        enqueue(createCallService(OrderService.class).getScheduleDetail(id), new RetrofitCallbackListener<ApplyScheduleBean>() {
            @Override
            public void onSuccess(Call<ApplyScheduleBean> call, ApplyScheduleBean result) {
                applyScheduleBean = result;
                // Type 2 branches on needBackProduct: 0 uses the refund steps, 1 uses the
                // return-goods steps, and any other value leaves the step row untouched. Type 1
                // always uses the refund steps, and other types set no step layout.
                if (applyScheduleBean.getData().getType() == 2) {
                    if (applyScheduleBean.getData().getNeedBackProduct() == 0) {
                        setCancelFormSchedule(applyScheduleBean.getData().getStage());
                    } else if (applyScheduleBean.getData().getNeedBackProduct() == 1) {
                        setReturnGoodsSchedule(applyScheduleBean.getData().getStage());
                    }
                } else if (applyScheduleBean.getData().getType() == 1) {
                    setCancelFormSchedule(applyScheduleBean.getData().getStage());
                }
                // Clearing before adding replaces the entries instead of appending to them, so a
                // reload after a child screen does not duplicate rows.
                dataList.clear();
                dataList.addAll(applyScheduleBean.getData().getDataList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 退货进度
     */
    private void setReturnGoodsSchedule(int stage) {
        // Five steps are drawn. Each case gives the reached steps the filled icon and the app
        // colour, draws the connector after the last reached step with the half-progress image,
        // and greys out the rest. Stages 1, 6 and 7 reach step 2, stage 2 reaches step 3, stages 3
        // and 4 reach step 4, and stage 5 fills all five. Any other stage changes nothing.
        customerStatusGroup.setVisibility(View.VISIBLE);
        switch (stage) {
            case 1:
            case 6:
            case 7:
                ivEmsStatus01.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus01.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine01.setBackgroundResource(R.color.app_color);
                ivEmsStatus02.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus02.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine02.setBackgroundResource(R.mipmap.status_half_schedule);
                ivEmsStatus03.setBackgroundResource(R.mipmap.ems_status_hint);
                tvEmsStatus03.setTextColor(ContextCompat.getColor(this, R.color.help_font_color));
                tvEmsLine03.setBackgroundResource(R.color.help_font_color);
                ivEmsStatus04.setBackgroundResource(R.mipmap.ems_status_hint);
                tvEmsStatus04.setTextColor(ContextCompat.getColor(this, R.color.help_font_color));
                tvEmsLine04.setBackgroundResource(R.color.help_font_color);
                ivEmsStatus05.setBackgroundResource(R.mipmap.ems_status_hint);
                tvEmsStatus05.setTextColor(ContextCompat.getColor(this, R.color.help_font_color));
                break;
            case 2:
                ivEmsStatus01.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus01.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine01.setBackgroundResource(R.color.app_color);
                ivEmsStatus02.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus02.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine02.setBackgroundResource(R.color.app_color);
                ivEmsStatus03.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus03.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine03.setBackgroundResource(R.mipmap.status_half_schedule);
                ivEmsStatus04.setBackgroundResource(R.mipmap.ems_status_hint);
                tvEmsStatus04.setTextColor(ContextCompat.getColor(this, R.color.help_font_color));
                tvEmsLine04.setBackgroundResource(R.color.help_font_color);
                ivEmsStatus05.setBackgroundResource(R.mipmap.ems_status_hint);
                tvEmsStatus05.setTextColor(ContextCompat.getColor(this, R.color.help_font_color));
                break;
            case 3:
            case 4:
                ivEmsStatus01.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus01.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine01.setBackgroundResource(R.color.app_color);
                ivEmsStatus02.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus02.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine02.setBackgroundResource(R.color.app_color);
                ivEmsStatus03.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus03.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine03.setBackgroundResource(R.color.app_color);
                ivEmsStatus04.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus04.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine04.setBackgroundResource(R.mipmap.status_half_schedule);
                ivEmsStatus05.setBackgroundResource(R.mipmap.ems_status_hint);
                tvEmsStatus05.setTextColor(ContextCompat.getColor(this, R.color.help_font_color));
                break;
            // Stage 5 is the only case that fills step 5 and uses no half-progress line.
            case 5:
                ivEmsStatus01.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus01.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine01.setBackgroundResource(R.color.app_color);
                ivEmsStatus02.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus02.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine02.setBackgroundResource(R.color.app_color);
                ivEmsStatus03.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus03.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine03.setBackgroundResource(R.color.app_color);
                ivEmsStatus04.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus04.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine04.setBackgroundResource(R.color.app_color);
                ivEmsStatus05.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus05.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                break;
        }
    }

    /**
     * 退款进度
     */
    private void setCancelFormSchedule(int stage) {
        // The refund variant reuses the same views. Step 3 is relabelled 等待退款 (waiting for refund)
        // and the fourth step's container is hidden, so only steps 1, 2, 3 and 5 show and the
        // cases below never touch the step-4 views.
        customerStatusGroup.setVisibility(View.VISIBLE);
        tvEmsStatus03.setText("等待退款");
        rlStatus04.setVisibility(View.GONE);
        // Stages 1, 6 and 7 reach step 2, stage 4 reaches step 3, and stage 5 fills every visible
        // step. Stages 2 and 3, like any other value, match no case and leave the icons and
        // colours as the layout or an earlier call set them.
        switch (stage) {
            case 1:
            case 6:
            case 7:
                ivEmsStatus01.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus01.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine01.setBackgroundResource(R.color.app_color);
                ivEmsStatus02.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus02.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine02.setBackgroundResource(R.mipmap.status_half_schedule);
                ivEmsStatus03.setBackgroundResource(R.mipmap.ems_status_hint);
                tvEmsStatus03.setTextColor(ContextCompat.getColor(this, R.color.help_font_color));
                tvEmsLine03.setBackgroundResource(R.color.help_font_color);
                ivEmsStatus05.setBackgroundResource(R.mipmap.ems_status_hint);
                tvEmsStatus05.setTextColor(ContextCompat.getColor(this, R.color.help_font_color));
                break;
            case 4:
                ivEmsStatus01.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus01.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine01.setBackgroundResource(R.color.app_color);
                ivEmsStatus02.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus02.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine02.setBackgroundResource(R.color.app_color);
                ivEmsStatus03.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus03.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine03.setBackgroundResource(R.mipmap.status_half_schedule);
                ivEmsStatus05.setBackgroundResource(R.mipmap.ems_status_hint);
                tvEmsStatus05.setTextColor(ContextCompat.getColor(this, R.color.help_font_color));
                break;
            case 5:
                ivEmsStatus01.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus01.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine01.setBackgroundResource(R.color.app_color);
                ivEmsStatus02.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus02.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine02.setBackgroundResource(R.color.app_color);
                ivEmsStatus03.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus03.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                tvEmsLine03.setBackgroundResource(R.color.app_color);
                ivEmsStatus05.setBackgroundResource(R.mipmap.ems_status);
                tvEmsStatus05.setTextColor(ContextCompat.getColor(this, R.color.app_color));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result 2 from one of the two child screens opened with 1991 causes a reload. The
        // flag is set so that close passes the change on.
        if (requestCode == 1991 && resultCode == 2) {
            getSchedule();
            isDataRefresh = true;
        }
    }

    @Override
    public void doBackThing() {
        // Routes the back action through close, so a reload is reported in the same way as with
        // the title back button.
        close();
    }

    private void close() {
        // Result 2 tells this screen's caller that the data changed; if no reload happened, the
        // screen finishes without setting a result.
        if (isDataRefresh) {
            setResult(2);
            finish();
        } else {
            finish();
        }
    }
}
