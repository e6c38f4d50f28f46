/*
 * Shows one service order, fetched by the id passed in the intent extra named by OrderId. init
 * sets up the title bar, computes the picture cell size and calls getOrderDetail, which sends the
 * request and, on success, stores the response in orderInfo and calls setupView. setupView fills
 * the status, order, user or company, content, money, invoice and bottom-button sections, and each
 * of these reads orderInfo, so they run only after a non-null orderInfo is stored. The buttons
 * open pay, cancel, assess and after-sale screens with request codes. onActivityResult refetches
 * the order for some of those codes, and the isPayStyleChange flag it sets makes doBackThing
 * return RESULT_OK to the caller.
 */
package com.belvabex.happinesscommunity.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.ChoosePayActivity;
import com.belvabex.happinesscommunity.activity.customerServer.ApplyCancelOrderActivity;
import com.belvabex.happinesscommunity.activity.customerServer.MyOrderDealDetailActivity;
import com.belvabex.happinesscommunity.activity.customerServer.SingleCustomerListActivity;
import com.belvabex.happinesscommunity.adapter.OrderDealAdapter;
import com.belvabex.happinesscommunity.entity.AnnexBean;
import com.belvabex.happinesscommunity.entity.PayInfo;
import com.belvabex.happinesscommunity.entity.ServerOrderInfo;
import com.belvabex.happinesscommunity.entity.resp.ServerOrderInfoResp;
import com.belvabex.happinesscommunity.entity.resp.SimpleResp;
import com.belvabex.happinesscommunity.listen.MyOnClickListener;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.ActionUtils;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.DeviceUtils;
import com.belvabex.happinesscommunity.utils.MoneyUtils;
import com.belvabex.happinesscommunity.utils.OrderUtils;
import com.belvabex.happinesscommunity.utils.ProgressDialogUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;
import com.belvabex.happinesscommunity.widget.LRTextView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.image.ImagePagerActivity;
import com.belvabex.library.widget.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Intent extra key; the caller must put the order id under it, because an empty or missing
     * value makes getOrderDetail close the screen.
     */
    public static final String OrderId = "OrderId";
    //状态
    @Bind(R.id.lr_order_status)
    LRTextView lrOrderStatus;
    @Bind(R.id.tv_remain_time)
    TextView tvRemainTime;
    @Bind(R.id.tv_deal_detail)
    TextView tvDealDetail;
    //订单信息
    @Bind(R.id.lr_order_num)
    LRTextView lrOrderNum;
    @Bind(R.id.lr_order_init_time)
    LRTextView lrOrderInitTime;
    @Bind(R.id.tv_after_sale)
    TextView tvAfterSale;
    //用户信息
    @Bind(R.id.lr_order_user_name)
    LRTextView lrOrderUserName;
    @Bind(R.id.tv_order_user_phone)
    TextView tvOrderUserPhone;
    @Bind(R.id.lr_order_user_address)
    LRTextView lrOrderUserAddress;
    @Bind(R.id.lv_user_info_group)
    LinearLayout lvUserInfoGroup;
    @Bind(R.id.lr_order_company_name)
    LRTextView lrOrderCompanyName;
    @Bind(R.id.lr_order_company_address)
    LRTextView lrOrderCompanyAddress;
    @Bind(R.id.lr_order_company_user)
    LRTextView lrOrderCompanyUser;
    @Bind(R.id.tv_order_company_user_phone)
    TextView tvOrderCompanyUserPhone;
    @Bind(R.id.lv_company_info_group)
    LinearLayout lvCompanyInfoGroup;
    @Bind(R.id.order_name)
    TextView orderName;
    @Bind(R.id.rl_content_group)
    RelativeLayout rlContentGroup;
    @Bind(R.id.lr_order_server_time)
    LRTextView lrOrderServerTime;
    //支付信息
    @Bind(R.id.lr_order_money)
    LRTextView lrOrderMoney;
    @Bind(R.id.lr_order_real_money)
    LRTextView lrOrderRealMoney;
    @Bind(R.id.lr_order_pay_style)
    LRTextView lrOrderPayStyle;
    @Bind(R.id.lr_order_red_packet)
    LRTextView lrOrderRedPacket;
    @Bind(R.id.lr_order_pack_counts)
    LRTextView lrOrderPackCounts;
    @Bind(R.id.lr_order_discount)
    LRTextView lrOrderDiscount;
    @Bind(R.id.lv_pay_info_group)
    LinearLayout lvPayInfoGroup;
    //发票信息
    @Bind(R.id.lr_invoice_type)
    LRTextView lrInvoiceType;
    @Bind(R.id.lr_invoice_name)
    LRTextView lrInvoiceName;
    //评论信息
    @Bind(R.id.ratingbar_quality)
    RatingBar ratingQuality;
    @Bind(R.id.ratingbar_speed)
    RatingBar ratingSpeed;
    @Bind(R.id.asses)
    TextView asses;
    @Bind(R.id.tv_reply)
    TextView tvReply;
    @Bind(R.id.order_reply)
    LinearLayout llReply;
    @Bind(R.id.scv_order_detail)
    ScrollView scvOrderDetail;
    //底部按钮
    @Bind(R.id.btn_left)
    TextView btnLeft;
    @Bind(R.id.btn_pay)
    TextView btnPay;
    /**
     * Side length in pixels of each square picture cell for form orders, set once in init.
     */
    private int wSize;
    private String orderId;
    /**
     * Null until the first successful fetch, and replaced on every refetch; the click handlers and
     * button listeners read the current value when they run.
     */
    private ServerOrderInfo orderInfo;
    @Bind(R.id.lv_order_all)
    LinearLayout lvOrderAll;
    /**
     * Set when an assess or pay screen returns; doBackThing then reports RESULT_OK so the caller
     * can reload its list.
     */
    private boolean isPayStyleChange = false;

    @Override
    protected int getLayoutId() {
        return R.layout.order_detail;
    }

    @Override
    protected void init() {

        // The right-hand title action places the call only after orderInfo has loaded; before
        // that, a tap does nothing.
        StyleUtil.titleBackListenerWithRightTextListener(this, "订单详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBackThing();
            }
        }, "拨打客服", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo != null)
                    new PhoneUtils(mContext).makeCall("客服", orderInfo.getServicePhoneNumber());
            }
        });
        orderId = getIntent().getStringExtra(OrderId);
        // Four cells share the screen width minus 54dp. Example: a 1080px screen at density 3
        // gives 54dp = 162px, so (1080 - 162) / 4 = 229 after integer division.
        wSize = (DeviceUtils.getDisplayWidth(this) - DensityUtil.dp2px(this, 54)) / 4;
        getOrderDetail();
    }

    private void getOrderDetail() {
        // Without an order id there is nothing to fetch, so the screen closes before any request
        // is made.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        // showLoading is paired with misLoading in both callbacks, so the indicator is cleared on
        // success and on error alike.
        showLoading();
        Call<ServerOrderInfoResp> call = createCallService(OrderService.class).getOrderDetail(orderId);
        enqueue(call, new RetrofitCallbackListener<ServerOrderInfoResp>() {
            @Override
            public void onSuccess(Call<ServerOrderInfoResp> call, ServerOrderInfoResp result) {
                misLoading();
                // The stored value may be null; setupView checks for that and hides the whole
                // content area instead of filling it.
                orderInfo = result.getData();
                setupView();
            }

            @Override
            public void onError(String msg) {
                misLoading();
            }
        });

    }

    private void setupView() {
        if (orderInfo == null) {
            // INVISIBLE rather than GONE, so the container keeps its space while nothing is shown.
            lvOrderAll.setVisibility(View.INVISIBLE);
        } else {
            lvOrderAll.setVisibility(View.VISIBLE);
            // The status string goes through Integer.parseInt, so it must be numeric or a
            // NumberFormatException is thrown.
            lrOrderStatus.setTvRight(OrderUtils.getStatus(Integer.parseInt(orderInfo.getOrderStatus())));
            // The remaining payment time shows only for status "0" and only when the server sent a
            // non-empty string.
            if (orderInfo.getOrderStatus().equals("0") && !TextUtils.isEmpty(orderInfo.getPayRemainingTimeStr())) {
                tvRemainTime.setText(orderInfo.getPayRemainingTimeStr());
                tvRemainTime.setVisibility(View.VISIBLE);
            } else {
                tvRemainTime.setVisibility(View.GONE);
            }

            lrOrderNum.setTvRight(orderInfo.getSerialNumber());
            lrOrderInitTime.setTvRight(orderInfo.getReferTime());
            // The after-sale link appears only when getHasAfterSalesLog returns exactly 1.
            tvAfterSale.setVisibility(orderInfo.getHasAfterSalesLog() == 1 ? View.VISIBLE : View.GONE);
            setUserInfoView();
            orderName.setText(orderInfo.getSubjectName());
            // The subject code, passed through parseNullToZero, chooses between the product layout
            // with its item list and the form layout with text and pictures.
            if (OrderUtils.isGoodsOrder(StringUtils.parseNullToZero(orderInfo.getSubjectCode()))) {
                setProductContent();
            } else {
                setFormContent();
            }

            // The service time row is hidden only when both the date and the time are empty;
            // otherwise the two are joined with a space.
            if (TextUtils.isEmpty(orderInfo.getOrderDate()) && TextUtils.isEmpty(orderInfo.getOrderTime())) {
                lrOrderServerTime.setVisibility(View.GONE);
            } else {
                lrOrderServerTime.setTvRight(orderInfo.getOrderDate() + " " + orderInfo.getOrderTime());
                lrOrderServerTime.setVisibility(View.VISIBLE);
            }
            setMoneyInfoView();
            setBillView();
            setBottomButtonView();
        }

    }

    /**
     * Shows either the personal block or the company block, never both. In the company case the
     * same userName and userAddress values fill the company name and address rows.
     */
    private void setUserInfoView() {
        if (isUserOrder()) {
            lvUserInfoGroup.setVisibility(View.VISIBLE);
            lvCompanyInfoGroup.setVisibility(View.GONE);
            lrOrderUserName.setTvRight(orderInfo.getUserName());
            tvOrderUserPhone.setText(orderInfo.getUserPhone());
            lrOrderUserAddress.setTvRight(orderInfo.getUserAddress());
        } else {
            lvUserInfoGroup.setVisibility(View.GONE);
            lvCompanyInfoGroup.setVisibility(View.VISIBLE);
            lrOrderCompanyName.setTvRight(orderInfo.getUserName());
            lrOrderCompanyAddress.setTvRight(orderInfo.getUserAddress());
            lrOrderCompanyUser.setTvRight(orderInfo.getCreateUserName());
            tvOrderCompanyUserPhone.setText(orderInfo.getCreateUserMobile());
        }
    }

    private void setProductContent() {
        // The container is emptied first, so a refetch replaces the earlier content layout instead
        // of stacking a second copy under it.
        rlContentGroup.removeAllViews();
        // With attachToRoot set to true, inflate returns rlContentGroup itself, so the
        // findViewById calls below search the whole container.
        View view = LayoutInflater.from(this).inflate(R.layout.order_detail_product, rlContentGroup, true);
        MyListView lvOrderItem = (MyListView) view.findViewById(R.id.lv_order_item);
        LRTextView orderRemark = (LRTextView) view.findViewById(R.id.lr_order_remark);
        if (CollectionUtils.hasData(orderInfo.getOrderItem())) {
            // The adapter gets the status as an int together with the full orderInfo; the list is
            // shown only when there are order items.
            OrderDealAdapter orderDealAdapter = new OrderDealAdapter(this, StringUtils.toInt(orderInfo.getOrderStatus()), orderInfo);
            lvOrderItem.setAdapter(orderDealAdapter);
            lvOrderItem.setVisibility(View.VISIBLE);
        } else {
            lvOrderItem.setVisibility(View.GONE);
        }
        // An empty remark shows a fixed placeholder text instead of a blank row.
        orderRemark.setTvRight(TextUtils.isEmpty(orderInfo.getOrderRemark()) ? "无" : orderInfo.getOrderRemark());

    }

    /**
     * Fills the form layout: a text line made from the type label and the item remark joined
     * together, and a grid of the attached pictures, hidden when there are none.
     */
    private void setFormContent() {
        rlContentGroup.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.order_detail_form, rlContentGroup, true);
        TextView tvFormContent = (TextView) view.findViewById(R.id.repair_content);
        GridView gridView = (GridView) view.findViewById(R.id.gv_order_detail);
        tvFormContent.setText(OrderUtils.getOrderContent(this, orderInfo.getTypeLabel() + orderInfo.getItemRemark()));
        if (CollectionUtils.hasData(orderInfo.getPicList())) {
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new ListCommonAdapter<AnnexBean>(this, orderInfo.getPicList(), R.layout.only_image_item) {
                @Override
                public void convert(ListCommonViewHolder helper, final AnnexBean item, int position) {

                    // Forces each image cell to wSize by wSize, so four square cells fit across a
                    // row.
                    ViewUtils.setRelativeLayoutWH(helper.getView(R.id.sdv_only_image_item), wSize, wSize);
                    helper.setSimpleDraweeView(R.id.sdv_only_image_item, item.getName()).setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Opens the pager on the tapped picture, using the position supplied
                            // by the click listener and the full picture list from orderInfo.
                            startImagePagerActivity(position, orderInfo.getPicList());
                        }
                    });
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    private void setMoneyInfoView() {
        final String subjectCode = StringUtils.parseNullToZero(orderInfo.getSubjectCode());
        // The payment block is hidden for subject codes 100 and 102, or when the total is not
        // above zero; for example, a total of "0.00" hides it. Both values are parsed as numbers,
        // so they must be numeric strings.
        if (Integer.parseInt(subjectCode) == 100 || Integer.parseInt(subjectCode) == 102 || Double.parseDouble(orderInfo.getOrderMoneyTotal()) <= 0) {
            lvPayInfoGroup.setVisibility(View.GONE);
        } else {
            lvPayInfoGroup.setVisibility(View.VISIBLE);
            // When the shipping cost is above zero it is appended in brackets after the total;
            // both amounts are formatted with strToD2.
            if (Double.parseDouble(orderInfo.getOrderMoneyExpenses()) > 0) {
                lrOrderMoney.setTvRight(MoneyUtils.strToD2(orderInfo.getOrderMoneyTotal()) + "(含运费" + MoneyUtils.strToD2(orderInfo.getOrderMoneyExpenses()) + ")");
            } else {
                lrOrderMoney.setTvRight(MoneyUtils.strToD2(orderInfo.getOrderMoneyTotal()));
            }
            // When isPay is 0 the row is labelled as the amount due and shows orderMoney; any
            // other value labels it as the amount paid and shows orderMoneyReal.
            if (orderInfo.getIsPay() == 0) {
                lrOrderRealMoney.setTvLeft("应付金额：");
                lrOrderRealMoney.setTvRight(MoneyUtils.strToD2(orderInfo.getOrderMoney()));
            } else {
                lrOrderRealMoney.setTvLeft("实付金额：");
                lrOrderRealMoney.setTvRight(MoneyUtils.strToD2(orderInfo.getOrderMoneyReal()));
            }
            lrOrderPayStyle.setTvRight(OrderUtils.getPayStyle(orderInfo.getMoneyType(), orderInfo.getIsPay()));
            // moneyType "0" shows the pack row, with the number used and their value, and hides
            // the red packet row; any other moneyType shows the red packet value instead. In both
            // cases a discountNum of "0" or null shows the unused text.
            if (orderInfo.getMoneyType().equals("0")) {
                lrOrderRedPacket.setVisibility(View.GONE);
                lrOrderPackCounts.setVisibility(View.VISIBLE);
                if (!StringUtils.parseNullToZero(orderInfo.getDiscountNum()).equals("0")) {
                    lrOrderPackCounts.setTvRight(String.format("使用%s张，共价值", orderInfo.getDiscountNum()) + MoneyUtils.strToD2(orderInfo.getOrderMoneyDiscount()));
                } else {
                    lrOrderPackCounts.setTvRight("未使用");
                }
            } else {
                lrOrderPackCounts.setVisibility(View.GONE);
                lrOrderRedPacket.setVisibility(View.VISIBLE);
                if (!StringUtils.parseNullToZero(orderInfo.getDiscountNum()).equals("0")) {
                    lrOrderRedPacket.setTvRight(MoneyUtils.strToD2(orderInfo.getOrderMoneyDiscount()));
                } else {
                    lrOrderRedPacket.setTvRight("未使用");
                }
            }
            // The discount row is hidden only when onlinePayDiscount equals exactly 10; any other
            // value shows the server's discount string.
            if (orderInfo.getOnlinePayDiscount() != 10) {
                lrOrderDiscount.setTvRight(orderInfo.getOnlinePayDiscountString());
                lrOrderDiscount.setVisibility(View.VISIBLE);
            } else {
                lrOrderDiscount.setVisibility(View.GONE);
            }

        }
    }

    private void setBillView() {
        // Invoice types "1" and "2" each show a type label and the invoice title; any other value
        // hides both rows.
        if (orderInfo.getInvoiceType().equals("1")) {
            lrInvoiceType.setVisibility(View.VISIBLE);
            lrInvoiceName.setVisibility(View.VISIBLE);
            lrInvoiceType.setTvRight("增值税普通发票");
            lrInvoiceName.setTvRight(orderInfo.getInvoiceTitle());
        } else if (orderInfo.getInvoiceType().equals("2")) {
            lrInvoiceType.setVisibility(View.VISIBLE);
            lrInvoiceName.setVisibility(View.VISIBLE);
            lrInvoiceType.setTvRight("增值税专用发票");
            lrInvoiceName.setTvRight(orderInfo.getInvoiceTitle());
        } else {
            lrInvoiceType.setVisibility(View.GONE);
            lrInvoiceName.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the bottom buttons by order status. Each case sets visibility only on the views it
     * names, and views persist across refetches, so anything a case leaves alone keeps its earlier
     * state. Statuses outside 0 to 6 change nothing.
     */
    private void setBottomButtonView() {
        switch (StringUtils.toInt(orderInfo.getOrderStatus())) {
            // Status 0: the left button cancels, and the pay button appears only for goods orders.
            // The left button's text is not set here, so it keeps whatever it showed before.
            case 0:
                tvDealDetail.setVisibility(View.GONE);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.color.font_color_gray);
                btnLeft.setTextColor(ContextCompat.getColor(this, R.color.font_white));
                if (OrderUtils.isGoodsOrder(orderInfo.getSubjectCode())) {
                    btnPay.setVisibility(View.VISIBLE);
                } else {
                    btnPay.setVisibility(View.GONE);
                }
                // Each listener checks isFastDoubleClick first, so a rapid second tap does not
                // trigger a second action.
                btnLeft.setOnClickListener(new MyOnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isFastDoubleClick()) {
                            super.onClick(v);
                            cancelOrder();
                        }
                    }
                });
                btnPay.setOnClickListener(new MyOnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isFastDoubleClick()) {
                            super.onClick(v);
                            gotoPay();
                        }
                    }
                });
                break;
            case 1:
                tvDealDetail.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                // Status 1 with moneyType "0" allows a direct cancel; other money types need a
                // cancellation request screen, offered only while no after-sales process is
                // running.
                if (TextUtils.equals(orderInfo.getMoneyType(), "0")) {
                    btnLeft.setText(R.string.order_cancel);
                    btnLeft.setVisibility(View.VISIBLE);
                    btnLeft.setBackgroundResource(R.color.font_color_gray);
                    btnLeft.setTextColor(ContextCompat.getColor(this, R.color.font_white));
                    btnLeft.setOnClickListener(new MyOnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Utils.isFastDoubleClick()) {
                                super.onClick(v);
                                cancelOrder();
                            }
                        }
                    });
                } else {
                    if (orderInfo.getIsAftersalesIng() == 0) {
                        btnLeft.setText(R.string.apply_order_cancel);
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setBackgroundResource(R.color.font_color_gray);
                        btnLeft.setTextColor(ContextCompat.getColor(this, R.color.font_white));
                        btnLeft.setOnClickListener(new MyOnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Utils.isFastDoubleClick()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", orderInfo.getId());
                                    // Request code 30 makes onActivityResult refetch the order
                                    // when the result is RESULT_OK.
                                    qStartActivityForResult(ApplyCancelOrderActivity.class, bundle, 30);
                                }
                            }
                        });
                    } else {
                        btnLeft.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
            // Statuses 2 and 6 show only the deal detail link, with no action buttons.
            case 6:
                tvDealDetail.setVisibility(View.VISIBLE);
                btnPay.setVisibility(View.GONE);
                btnLeft.setVisibility(View.GONE);
                break;
            // Status 3 offers the assess screen with request code 20; onActivityResult refetches
            // the order and sets the change flag whatever that screen returns.
            case 3:
                tvDealDetail.setVisibility(View.VISIBLE);
                btnPay.setVisibility(View.GONE);
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.color.main_theme);
                btnLeft.setTextColor(ContextCompat.getColor(this, R.color.font_main));
                btnLeft.setText(R.string.asses);
                btnLeft.setOnClickListener(new MyOnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isFastDoubleClick()) {
                            super.onClick(v);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("info", orderInfo);
                            qStartActivityForResult(OrderAssessActivity.class, bundle, 20);
                        }
                    }
                });
                break;
            case 4:
                tvDealDetail.setVisibility(View.VISIBLE);
                btnPay.setVisibility(View.GONE);
                llReply.setVisibility(View.VISIBLE);
                // Status 4 fills the review area. When getAssessInfo is null the whole block is
                // skipped, and btnLeft keeps its earlier visibility.
                if (orderInfo.getAssessInfo() != null) {
                    if (orderInfo.getAppraise() != null) {
                        ratingQuality.setRating(orderInfo.getAppraise().getAppraiseQuality());
                        ratingSpeed.setRating(orderInfo.getAppraise().getAppraiseSpeed());
                        if (TextUtils.isEmpty(orderInfo.getAppraise().getAppraiseContent())) {
                            asses.setVisibility(View.GONE);
                        } else {
                            asses.setVisibility(View.VISIBLE);
                            asses.setText(orderInfo.getAppraise().getAppraiseContent());
                        }
                    } else {
                        asses.setVisibility(View.GONE);
                    }
                    // The shop reply is shown only when isReply equals 1.
                    if (orderInfo.getAssessInfo().getIsReply() == 1) {
                        tvReply.setVisibility(View.VISIBLE);
                        tvReply.setText(orderInfo.getAssessInfo().getReplyContent());
                    } else {
                        tvReply.setVisibility(View.GONE);
                    }
                    // An appraiseAgain value of "0" offers the modify-review button, which opens
                    // the same assess screen with code 20.
                    if (orderInfo.getAssessInfo().getAppraiseAgain().equals("0")) {
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setBackgroundResource(R.color.main_theme);
                        btnLeft.setText(R.string.modify_asses);
                        btnLeft.setTextColor(ContextCompat.getColor(this, R.color.font_main));
                        btnLeft.setOnClickListener(new MyOnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Utils.isFastDoubleClick()) {
                                    super.onClick(v);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("info", orderInfo);
                                    qStartActivityForResult(OrderAssessActivity.class, bundle, 20);
                                }
                            }
                        });
                    } else {
                        btnLeft.setVisibility(View.GONE);
                    }
                }
                break;
            case 5:
                // Status 5 hides the deal detail link for close types 1, 2 and 4, and shows it for
                // every other close type.
                if (orderInfo.getCloseType() == 1 || orderInfo.getCloseType() == 2 || orderInfo.getCloseType() == 4) {
                    tvDealDetail.setVisibility(View.GONE);
                } else {
                    tvDealDetail.setVisibility(View.VISIBLE);
                }
                btnLeft.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the payment chooser with request code 10 only when timeDivide accepts the order's
     * refer time against the current time; otherwise it shows the overtime toast and stays on this
     * screen.
     */
    protected void gotoPay() {
        if (!Utils.timeDivide(orderInfo.getReferTime(), Utils.currentTime())) {
            ToastUtil.show(OrderDetailActivity.this, getString(R.string.order_overtime));
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("payInfo", createPayInfo());
            qStartActivityForResult(ChoosePayActivity.class, bundle, 10);
        }
    }

    /**
     * Copies the order fields the payment screen needs into a new PayInfo; the third-party pay
     * config type is always "1".
     */
    private PayInfo createPayInfo() {
        PayInfo payInfo = new PayInfo();
        payInfo.setOrderCode(orderInfo.getSerialNumber());
        payInfo.setOrderId(orderInfo.getId());
        payInfo.setReferTime(orderInfo.getReferTime());
        payInfo.setOrderMoney(orderInfo.getOrderMoney());
        payInfo.setPayType(orderInfo.getPayType());
        payInfo.setOrderCreateClassfiy(StringUtils.toInt(orderInfo.getOrderCreateClassfiy()));
        payInfo.setServerName(orderInfo.getSubjectName());
        // The total is parsed with Double.parseDouble, so a non-numeric total throws here.
        payInfo.setOrderAllMoney(Double.parseDouble(orderInfo.getOrderMoneyTotal()));
        payInfo.setOnlinePayDiscount(orderInfo.getOnlinePayDiscount());
        payInfo.setRedPacketMoney(StringUtils.toDouble(orderInfo.getOrderMoneyDiscount()));
        payInfo.setThirdPayConfigType("1");
        return payInfo;
    }

    /**
     * Turns the attachment list into a list of names only, because the pager takes a list of image
     * strings plus the index to start at.
     */
    private void startImagePagerActivity(int position, List<AnnexBean> imageList) {
        List<String> imageListNew = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            imageListNew.add(imageList.get(i).getName());
        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_index", position);
        // The cast is needed to pick the Serializable form of putExtra; ArrayList is serializable,
        // so the list travels in the intent.
        intent.putExtra("image_urls", (Serializable) imageListNew);
        startActivity(intent);
    }

    /**
     * Asks for confirmation first, then sends the cancel request. On success it returns RESULT_OK,
     * shows a toast and closes this screen; on error it only dismisses the progress dialog.
     */
    public void cancelOrder() {
        ActionUtils.deleteConfirm(this, getString(R.string.sure_to_cancle_order), new SuccessListener() {
            @Override
            public void success() {
                ProgressDialogUtils.show(mContext, "");
                Call<SimpleResp> call = createCallService(OrderService.class).cancelOrder(orderInfo.getId());

                enqueue(call, new RetrofitCallbackListener<SimpleResp>() {
                    @Override
                    public void onSuccess(Call<SimpleResp> call, SimpleResp result) {
                        ProgressDialogUtils.dismiss();
                        setResult(RESULT_OK);
                        ToastUtil.show(mContext, getString(R.string.order_have_cancel));
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ProgressDialogUtils.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Handles the two views wired in the view binder. The after-sale link opens the list with
     * request code 50, and the deal detail link opens only once orderInfo has loaded.
     */
    @OnClick({R.id.tv_after_sale, R.id.tv_deal_detail})
    public void onViewClicked(View view) {
        if (!Utils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.tv_after_sale:
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderInfo.getId());
                    qStartActivityForResult(SingleCustomerListActivity.class, bundle, 50);
                    break;
                case R.id.tv_deal_detail:
                    if (orderInfo != null) {
                        Bundle bundl = new Bundle();
                        bundl.putString("orderId", orderInfo.getId());
                        qStartActivity(MyOrderDealDetailActivity.class, bundl);
                    }
                    break;

            }
        }

    }

    /**
     * A creation class of "1" selects the personal user view; every other value selects the
     * company view.
     */
    private boolean isUserOrder() {
        return orderInfo.getOrderCreateClassfiy().equals("1");
    }

    @Override
    protected void doBackThing() {
        // RESULT_OK is reported only if an assess or pay screen returned since this screen opened.
        if (isPayStyleChange) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 20 (assess) refetches and sets the flag for any result; request 10 (pay) does so
        // only for result codes 1 or 1992; requests 30, 40 and 50 refetch only on RESULT_OK and
        // leave the flag unchanged.
        if (requestCode == 20) {
            isPayStyleChange = true;
            getOrderDetail();
        } else if (requestCode == 10) {
            if (resultCode == 1 || resultCode == 1992) {
                isPayStyleChange = true;
                getOrderDetail();
            }
        } else if (requestCode == 30 || requestCode == 40 || requestCode == 50) {
            if (resultCode == RESULT_OK) {
                getOrderDetail();
            }
        }
    }
}
