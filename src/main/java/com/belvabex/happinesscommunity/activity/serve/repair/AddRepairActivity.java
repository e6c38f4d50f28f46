/*
 * Collects a repair description for one service item and hands an order to the confirmation
 * screen. Type 102 goes straight to the order. Any other type first fetches the service period for
 * subId, then submits at once when the period's isOpenTime flag is non-zero, or else shows a
 * date-time picker. The picker's choice sets serviceDay and serviceTime before submitting. For
 * types other than 102 the title bar also offers a fee standard button, which fetches the item's
 * fee text once, caches it in stringBean and shows it in RepairWebView.
 */
package com.belvabex.happinesscommunity.activity.serve.repair;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvabex.happinesscommunity.activity.serve.BaseServeActivity;
import com.belvabex.happinesscommunity.activity.serve.ServeSureOrderActivity;
import com.belvabex.happinesscommunity.entity.RepairStandBean;
import com.belvabex.happinesscommunity.entity.ServeSubmitBean;
import com.belvabex.happinesscommunity.entity.ServicePeriod;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.DateTimePickerDialog;

import java.util.List;

import retrofit2.Call;

public class AddRepairActivity extends BaseServeActivity {
    /**
     * Order type passed by the caller; 102 skips the period lookup and the fee button, and any
     * other value uses both.
     */
    private int type;
    /**
     * Item id, used for the fee standard request and sent as the order's repair id.
     */
    private String id;

    private List<String> dateList;
    private List<String> timeZeroList;
    private List<String> timeNormalList;
    private DateTimePickerDialog dateTimePickerDialog;

    private RepairStandBean.DataBean stringBean;
    /**
     * Slot chosen in the picker; it stays null until the picker is confirmed and keeps its last
     * value across submits.
     */
    private String serviceDay;
    private String serviceTime;

    /**
     * Starts this screen; initData, getBarTitle and goNext read these extra keys back.
     */
    public static void go(Context context, int type, String barTitle, String id
            , String subId, String title, String busId) {
        Intent in = new Intent(context, AddRepairActivity.class);
        in.putExtra("type", type);
        in.putExtra("barTitle", barTitle);
        in.putExtra("id", id);
        in.putExtra("subId", subId);
        in.putExtra("title", title);
        in.putExtra("busId", busId);

        context.startActivity(in);
    }

    @Override
    protected String getBarTitle() {
        return getIntent().getStringExtra("barTitle");
    }

    @Override
    protected void submitServeOrder() {
        // The description check runs before any network call.
        if (!hasDescription()) {
            ToastUtil.show(AddRepairActivity.this, "请输入问题描述");
        } else {
            if (type == 102) {
                goNext();
            } else {
                getServiceDateTime();
            }
        }
    }

    private void getServiceDateTime() {
        enqueue(createCallService(ServiceService.class).getServicePeriod(subId), new RetrofitCallbackListener<ServicePeriod>() {
            @Override
            public void onSuccess(Call<ServicePeriod> call, ServicePeriod result) {
                // A response without data does nothing and opens no screen.
                if (result.getData() != null) {
                    dateList = result.getData().getDays();
                    timeZeroList = result.getData().getTimeZero();
                    timeNormalList = result.getData().getTimeNormal();
                    // Dropping the old dialog makes showNumPicker build a new one from the lists
                    // just stored.
                    dateTimePickerDialog = null;
                    if (result.getData().getIsOpenTime() != 0) {
                        goNext();
                    } else {
                        showNumPicker();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    private void showNumPicker() {
        // The dialog is built with the lists from the latest fetch.
        if (dateTimePickerDialog == null) {
            dateTimePickerDialog = new DateTimePickerDialog(AddRepairActivity.this,
                    dateList, timeZeroList, timeNormalList);
            dateTimePickerDialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
                @Override
                public void OnDateTimeSet(AlertDialog dialog, String date, String hours) {
                    serviceDay = date;
                    serviceTime = hours;
                    goNext();
                    // The dialog is closed after goNext has started the next screen.
                    dialog.cancel();
                }
            });
        }
        dateTimePickerDialog.show();
    }

    private void goNext() {
        ServeSubmitBean serveSubmitBean = getSubmitWithBaseParams();
        // The item name is the company or home repair label joined to the bar title with a hyphen.
        String subTitle = String.format("%s-%s", type == 102 ? "企业维修" : "居家维修", getBarTitle());
        serveSubmitBean.setType(type);
        serveSubmitBean.setItemName(subTitle);
        serveSubmitBean.setServiceDay(serviceDay);
        serveSubmitBean.setServiceTime(serviceTime);
        serveSubmitBean.setRepairId(id);
        serveSubmitBean.setTitle(getIntent().getStringExtra("title"));
        serveSubmitBean.setBusId(getIntent().getStringExtra("busId"));
        ServeSureOrderActivity.go(AddRepairActivity.this, serveSubmitBean);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        if (type == 102) {
            StyleUtil.titleBackKey(this, getBarTitle());
        } else {
            StyleUtil.titleBackKeyWithRightTextViewListener(this,
                    getBarTitle(), "收费标准", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fee text is fetched on the first tap only; later taps reuse
                            // stringBean.
                            if (stringBean == null) {
                                getRepairStand();
                            } else {
                                goActivity();
                            }
                        }
                    });
        }
        setEditHint("请输入问题描述，以便于我们准确定位，尽快处理");
    }

    private void getRepairStand() {
        showLoading();
        enqueue(createCallService(ServiceService.class).getRepairStand(id), new RetrofitCallbackListener<RepairStandBean>() {
            @Override
            public void onSuccess(Call<RepairStandBean> call, RepairStandBean result) {
                misLoading();
                // If the response has no data, stringBean stays null, goActivity does nothing, and
                // the next tap fetches again.
                stringBean = result.getData();
                goActivity();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
                misLoading();
            }
        });
    }

    private void goActivity() {
        if (stringBean != null) {
            Intent in = new Intent(this, RepairWebView.class);
            in.putExtra("content", stringBean.getFeeScale());
            in.putExtra("barTitle", "收费标准");
            startActivity(in);
        }
    }
}
