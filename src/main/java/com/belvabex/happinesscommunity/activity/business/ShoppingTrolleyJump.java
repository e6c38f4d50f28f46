/*
 * Drives checkout from the trolley's pay button. The constructor registers the pay listener and,
 * when the subject's isOpenTime is 0, fetches service-period data in the background. A pay tap
 * goes through a verifier check, a login check and a one-time out-of-service notice. It then
 * either opens a date-time picker or goes straight to the goods check. That check posts the
 * trolley's selected items as JSON and, on success, opens OrderConfirmActivity with the items,
 * totals and any picked date and time. The context must be a BaseActivity, since requests are
 * queued and screens started through it.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.login.LoginActivity;
import com.belvabex.happinesscommunity.entity.BusInfoBySubIdPart;
import com.belvabex.happinesscommunity.entity.CheckGoodsResult;
import com.belvabex.happinesscommunity.entity.Product;
import com.belvabex.happinesscommunity.entity.ServicePauseTime;
import com.belvabex.happinesscommunity.entity.ServicePeriod;
import com.belvabex.happinesscommunity.entity.SubmitSpecListBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.ProgressDialogUtils;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.widget.DateTimePickerDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ShoppingTrolleyJump {
    
    private String subId;
    private Context mContext;                                       //上下文
    private ShoppingTrolley mShoppingTrolley;
    /**
     * Request code for the login screen started from the re-login dialog.
     */
    public static final int LOGIN_REQUEST = 884;               //登陆码
    public static final int DETAIL_REQUEST = 998;
    /**
     * Filled by isOutService from stopBean and read by outService as the notice body.
     */
    private String pauseTimeContent;
    private ServicePeriod.DataBean ServicePeriodBean;
    /**
     * Set once the service-period response arrives; ServicePeriodBean stays null until then.
     */
    private boolean hasLoadNotServiceTime = false;
    /**
     * Pause info supplied through setStopTime; while it is null, pay never shows the notice.
     */
    private ServicePauseTime.DataBean stopBean;
    /**
     * Becomes true once the out-of-service notice has been shown, so later pay taps skip it.
     */
    private boolean hasPop = false;
    private BusInfoBySubIdPart.DataBean bean;
    int colorResRed = R.color.font_color_red;
    int colorResBlack = R.color.font_color_black;

    public ShoppingTrolleyJump(Context context, ShoppingTrolley shoppingTrolley, final BusInfoBySubIdPart.DataBean bean) {
        mContext = context;
        mShoppingTrolley = shoppingTrolley;
        // bean must be non-null; subId is used by both the service-period request and the goods
        // check.
        subId = bean.getSubId();
        this.bean = bean;

        mShoppingTrolley.addPayOnClickListener(new ShoppingTrolley.PayOnClickListener() {
            @Override
            public void payOnClickListener() {
                pay();
            }
        });
        /* 请求不服务时间 */
        if (!hasLoadNotServiceTime && subId != null && !subId.equalsIgnoreCase("") && bean.getIsOpenTime() == 0) {
            ((BaseActivity)context).enqueue((((BaseActivity)context).createCallService(LifeService.class)).servicePeriod(subId), new RetrofitCallbackListener<ServicePeriod>() {
                // A failed request leaves ServicePeriodBean null, so checkout later proceeds
                // without a time picker.
                @Override
                public void onError(String msg) {

                }

                @Override
                public void onSuccess(Call<ServicePeriod> call, ServicePeriod result) {
                    // Kept for loadServicePeriod; until this arrives, pay goes straight to the
                    // goods check.
                    ServicePeriodBean = result.getData();
                    hasLoadNotServiceTime = true;
                }
            });
        }
    }

    /**
     * 付款
     */
    private void pay() {
        // Subjects with subHandle 2 need a verified user; checkout stops here before the login
        // check is reached.
        if (bean.getSubHandle() == 2 && !UserUtils.isVerifier()) {
            UserUtils.showUnVerifierDialog(mContext);
            return;
        }

        /*登陆*/
        if (!SePref.isLogin()) {
            showReLoginDialog();
        } else {
            // Once the notice has been shown, repeated taps go straight on to the service-period
            // step.
            if (hasPop()) {
                loadServicePeriod();
            } else {
                // isOutService must run before outService, because it fills pauseTimeContent,
                // which the dialog uses as its body.
                if (isOutService()) {
                    outService();
                } else {
                    loadServicePeriod();
                }
            }
        }
    }

    public void setHasPop() {
        hasPop = true;
    }

    public boolean hasPop() {
        return hasPop;
    }

    /**
     * 不服务
     */
    private boolean isOutService() {
        boolean isOutService = false;
        // Only serviceTimeType 2 counts as paused; any other type, or no stopBean, lets checkout
        // continue.
        if (stopBean != null && stopBean.getServiceTimeType() == 2) {
            pauseTimeContent = stopBean.getServiceMsg();
            isOutService = true;
        }
        return isOutService;
    }

    public void setStopTime(ServicePauseTime.DataBean bean) {
        stopBean = bean;
    }

    /**
     * 不服务弹窗
     */
    private void outService() {
        // Marked before showing, so even backing out with the negative button suppresses the
        // notice on the next tap.
        setHasPop();
        new MaterialDialog.Builder(mContext)
                .titleColorRes(colorResBlack)
                .title("公告")
                .content(pauseTimeContent)
                .positiveText("继续")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Continuing past the notice resumes the normal checkout path.
                        loadServicePeriod();
                    }
                })
                .negativeColorRes(colorResBlack)
                .negativeText("返回")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 登录提示
     */
    private MaterialDialog.Builder showReLoginDialog() {
        // Returns null when there is no context; pay ignores the returned builder.
        MaterialDialog.Builder builder = null;
        if (mContext != null) {
            builder = new MaterialDialog.Builder(mContext)
                    .content("登录后就能下单啦，是否现在登录？")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        // The context must be an Activity; the login result comes back to it under
                        // LOGIN_REQUEST.
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            ((Activity) mContext).startActivityForResult(new Intent(mContext, LoginActivity.class), LOGIN_REQUEST);
                        }
                    })
                    .negativeColorRes(R.color.font_color_black)
                    .negativeText("取消")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.cancel();
                        }
                    });
            builder.show();
        }

        return builder;
    }

    /**
     * 判断是否需要选择上门服务时间
     */
    private void loadServicePeriod() {
        //需要弹页面获取上门服务时间
        if (bean.getIsOpenTime() == 0 && ServicePeriodBean != null && ServicePeriodBean.getIsOpenTime() == 0) {
            // The picker is shown only when the subject and the loaded period data both have
            // isOpenTime 0; otherwise the goods check runs with null date and time.
            pickTime(ServicePeriodBean.getDays(), ServicePeriodBean.getTimeZero(), ServicePeriodBean.getTimeNormal());
        } else {//可以直接跳转到订单详情
            checkGoods(null, null);
        }
    }

    /**
     * 选择日期
     */
    private void pickTime(List<String> dateList, List<String> timeZeroList, List<String> timeNormalList) {
        DateTimePickerDialog pickerDialog = new DateTimePickerDialog(mContext, dateList, timeZeroList, timeNormalList);
        pickerDialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {

            @Override
            public void OnDateTimeSet(AlertDialog dialog, String serverDate, String serverTime) {
                // The chosen date and time are forwarded to the goods check and from there to the
                // confirm screen.
                checkGoods(serverDate, serverTime);
            }
        });
        pickerDialog.show();
    }

    /**
     * 根据标志返回对应的信息：上门、运费
     */
    private String getInfoString(int infoFlag) {
        // Flag 1 maps to the visit service fee label and 3 to the freight label; every other flag
        // yields an empty string.
        switch (infoFlag) {
            case 1:
                return "上门服务费";
            case 3:
                return "运费";
            default:
                return "";
        }
    }

    /**
     * 进入订单确认界面
     *
     * @param serverDate 上门服务日期，可为 null
     * @param serverTime 上门服务时间，可为 null
     */
    private void checkGoods(final String serverDate, final String serverTime) {
        // The enterprise admin id is sent only for subHandle 2 subjects and is null otherwise. The
        // progress dialog is dismissed in both callbacks, and onError does nothing more, so the
        // user stays on the trolley.
        ProgressDialogUtils.show(mContext, "请等待...");
        ((BaseActivity)mContext).enqueue((((BaseActivity)mContext).createCallService(LifeService.class)).checkGoods(
                bean.getSubHandle() == 2 ? DataCacheManager.getInstance().getUser().getEnterpriseAdminId() : null,
                subId,
                createProductListJson(mShoppingTrolley.getDataList())
        ), new RetrofitCallbackListener<CheckGoodsResult>() {
            @Override
            public void onError(String msg) {
                ProgressDialogUtils.dismiss();
            }

            @Override
            public void onSuccess(Call<CheckGoodsResult> call, CheckGoodsResult results) {
                ProgressDialogUtils.dismiss();
                // Products with a count of zero are left out of the list handed to the confirm
                // screen.
                List<Product> dataAndOther = new ArrayList<>();
                List<Product> data = mShoppingTrolley.getDataList();
                for (Product p : data) {
                    if (p.getCount() != 0) {
                        dataAndOther.add(p);
                    }
                }
                Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                intent.putParcelableArrayListExtra("chooseData", (ArrayList) dataAndOther);
                // The total sent is the trolley total plus freight, e.g. 30 of goods and 5 freight
                // send 35.
                intent.putExtra("totalMoney",
                        mShoppingTrolley.getTotalMoney() + bean.getFreightMoney() // 总计
                );
                intent.putExtra("bean", bean);// 传递更多信息给订单确认页面 传递bean
                // frightMoney is added only when freight is non-zero; otherwise the extra is
                // absent.
                if (bean.getFreightMoney() != 0 && bean.getFreightMoney() != 0) {
                    intent.putExtra("frightMoney", bean.getFreightMoney());// 运费
                }
                // Date and time extras exist only when the picker was used; the direct path passes
                // null and omits them.
                if (serverDate != null)
                    intent.putExtra("serverDate", serverDate);//上门服务时间
                if (serverTime != null)
                    intent.putExtra("serverTime", serverTime);//上门服务时间
                intent.putExtra("subjectId", subId);
                // The goods-check response data goes along as dataBean.
                intent.putExtra("dataBean", results.getData());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 构建请求参数 productList
     */
    private String createProductListJson(List<Product> listTemp) {
        List<SubmitSpecListBean> listBeen = new ArrayList<>();
        for (int i = 0; i < listTemp.size(); i++) {
            // Only items with a count above zero are sent; e.g. counts 2 and 0 give one entry
            // whose itemNum is "2".
            if (listTemp.get(i).getCount() > 0) {
                SubmitSpecListBean specListBean = new SubmitSpecListBean();
                // specId takes the product id, and itemPrice takes the price's toString form.
                specListBean.setSpecId(listTemp.get(i).getProductId());
                specListBean.setDiscountProductId(listTemp.get(i).getDiscountProductId());
                specListBean.setItemPrice(listTemp.get(i).getProductPrice().toString());
                specListBean.setItemNum(String.valueOf(listTemp.get(i).getCount()));
                listBeen.add(specListBean);
            }
        }

        Gson gson = new Gson();
        // The result is a JSON array of those entries, which is "[]" when nothing is selected.
        return gson.toJson(listBeen);
    }
}
