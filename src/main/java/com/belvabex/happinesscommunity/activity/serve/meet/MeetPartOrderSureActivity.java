/*
 * Shows an order confirmation screen for either a venue booking (type 116) or a parking request
 * (type 115), taking the order bean from the launching intent. getData picks the path, fills the
 * item list and user block, and works out the payable amount from the total, the red packet and
 * the pay type. Clicks and activity results (remark, address, red packet, invoice) update the
 * shared fields choosePayType, redPacket, markContent and userAddress. On submit those fields are
 * copied into the bean, which is sent as JSON, and onSuccess routes either to the home screen or
 * to payment.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hangzhou.jin.customview.TailsTextView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.ChoosePayActivity;
import com.belvabex.happinesscommunity.activity.business.CanUseRedPacketActivity;
import com.belvabex.happinesscommunity.activity.common.EditTextActivity;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;
import com.belvabex.happinesscommunity.activity.mine.address.MineAddressActivity;
import com.belvabex.happinesscommunity.activity.serve.ChooseBillManager;
import com.belvabex.happinesscommunity.constant.Constants;
import com.belvabex.happinesscommunity.entity.Address;
import com.belvabex.happinesscommunity.entity.MeetSessionItemBean;
import com.belvabex.happinesscommunity.entity.MeetSureOrderBean;
import com.belvabex.happinesscommunity.entity.ParkOrderItemBean;
import com.belvabex.happinesscommunity.entity.PayInfo;
import com.belvabex.happinesscommunity.entity.PlaceInfoOrderBean;
import com.belvabex.happinesscommunity.entity.RedPacket;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.resp.AddOrderResp;
import com.belvabex.happinesscommunity.entity.resp.ParkPlaceOrderResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.MoneyUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.ChooseBillView;
import com.belvabex.happinesscommunity.widget.NoScrollListView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Implements the network callback itself, so both addMeetOrder and addOrder report back to the
 * same onSuccess and onError.
 */
public class MeetPartOrderSureActivity extends BaseActivity
        implements RetrofitCallbackListener<AddOrderResp> {

    @Bind(R.id.tx_company)
    TextView txCompany;
    @Bind(R.id.tx_address)
    TextView txAddress;
    @Bind(R.id.tx_userName)
    TextView txUserName;
    @Bind(R.id.tx_userTel)
    TextView txUserTel;
    @Bind(R.id.tx_room_name)
    TextView txRoomName;
    @Bind(R.id.list_date)
    NoScrollListView listDate;
    @Bind(R.id.tx_money)
    TextView txMoney;
    @Bind(R.id.tx_needPay)
    TextView txNeedPay;
    @Bind(R.id.tx_red_money)
    TextView txRedMoney;
    @Bind(R.id.iv_onLine)
    ImageView ivOnLine;
    @Bind(R.id.sell_off_tails)
    TailsTextView sellOffTails;
    @Bind(R.id.rl_order_pay_online)
    RelativeLayout rlOrderPayOnline;
    @Bind(R.id.rl_order_pay_outline)
    RelativeLayout rl_order_pay_outline;
    @Bind(R.id.iv_outline)
    ImageView ivOutline;
    @Bind(R.id.tx_go)
    TextView txGo;
    @Bind(R.id.tx_type)
    TextView txType;
    @Bind(R.id.right_arrow)
    ImageView right_arrow;
    @Bind(R.id.sell_off_layout)
    RelativeLayout sell_off_layout;
    @Bind(R.id.tv_order_leave_msg)
    TextView tvOrderLeaveMsg;
    @Bind(R.id.order_sure_name)
    TextView orderSureName;
    @Bind(R.id.order_sure_phone)
    TextView orderSurePhone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.serve_include_address_user)
    LinearLayout serve_include_address_user;
    @Bind(R.id.order_include_user_address)
    LinearLayout order_include_user_address;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.choose_bill_view)
    ChooseBillView chooseBillView;
    @Bind(R.id.linear_pay_red_layout)
    LinearLayout linear_pay_red_layout;

    /**
     * Set only on the 116 path; submitMeetOrder checks it for null, so on other paths submitting a
     * meet order sends nothing.
     */
    private MeetSureOrderBean.Data meetSureData;
    private User user;
    private boolean isCompanyOrder;

    /**
     * Order total before any red packet, read from the bean in getData; it is never changed by
     * later choices.
     */
    private double totalMoney;
    private String payType;
    // 使用的红包
    private RedPacket redPacket;
    /**
     * Becomes true the first time a red packet is applied and is never reset, so later clearing
     * the packet keeps the red-packet row visible with a gray "no packet" text instead of hiding
     * it.
     */
    private boolean hasRedPacket;
    /**
     * Pay type the user currently has selected, "1" or "2"; it is null until setPayType runs, and
     * it is the value later mapped into the order's pay type.
     */
    private String choosePayType;
    /**
     * Amount still to pay after the red packet; onSuccess uses it to decide whether the payment
     * screen is needed.
     */
    private double needPayMoney;
    private Address userAddress;

    /** 备注信息 **/
    private String markContent;
    /**
     * Holds the launching intent and is reused for the remark and red-packet screens, so those
     * intents also carry the original bean, type and subId extras, and extras put on it stay there
     * across clicks.
     */
    private Intent in;

    /**
     * Created only when the invoice view is shown; it stays null for a free venue booking, which
     * is why every use outside the 1991 result checks it first.
     */
    private ChooseBillManager chooseBillManager;

    private String subId;
    private String busId;

    public static final String Type_Comment = "1";
    public static final String Type_Special = "2";

    /**
     * Starts the screen for a venue booking. isCompanyOrder is not put here, so getData reads its
     * default of true.
     */
    public static void startFromMeet(Context context, MeetSureOrderBean.Data data, int type, String subId,
                                  String busId){
        Intent in = new Intent(context, MeetPartOrderSureActivity.class);
        in.putExtra("bean", data);
        in.putExtra("type", type);
        in.putExtra("subId", subId);
        in.putExtra("busId",busId);
        context.startActivity(in);
    }

    /**
     * Starts the screen for a parking request. Both starters use the same "bean" key, and getData
     * casts it by the type value, so type must match the bean class passed.
     */
    public static void startFromPark(Context context, ParkPlaceOrderResp.DataBean data,
                                     int type, String subId, String busId,boolean isCompanyOrder){
        Intent in = new Intent(context, MeetPartOrderSureActivity.class);
        in.putExtra("bean", data);
        in.putExtra("type", type);
        in.putExtra("subId", subId);
        in.putExtra("busId",busId);
        in.putExtra("isCompanyOrder",isCompanyOrder);
        context.startActivity(in);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.meet_order_sure_activity;
    }

    private String shopperName;
    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "确认订单");
        getData();
    }

    private int fromType;

    /**
     * Reads the extras and fills the screen. A type of 0 (missing) skips everything, leaving the
     * screen empty and chooseBillManager null.
     */
    private void getData() {
        user = DataCacheManager.getInstance().getUser();
        in = getIntent();
        fromType = in.getIntExtra("type", 0);
        subId = in.getStringExtra("subId");
        busId = in.getStringExtra("busId");
        // Defaults to true, so an intent without this extra is handled as a company order with the
        // enterprise address block.
        isCompanyOrder = in.getBooleanExtra("isCompanyOrder",true);
        if (fromType != 0) {
            switch (fromType) {
                case 115:

                    txType.setText("停车申请");
                    shopperName = "停车申请";
                    parkSureBean = (ParkPlaceOrderResp.DataBean) in.getSerializableExtra("bean");
                    // The parking path must load parkSureBean before setPartList, which reads it.
                    totalMoney = parkSureBean.getPlaceInfoOrder().getOrderMoneyTotal();
                    redPacket = parkSureBean.getRedPacket();
                    payType = parkSureBean.getSubPayType();
                    tvOrderLeaveMsg.setHint("给服务商留言…");

                    setPartList();
                    break;
                case 116:
                    meetSureData = (MeetSureOrderBean.Data) in.getSerializableExtra("bean");
                    txType.setText("场地预订");
                    shopperName = "场地预订";
                    totalMoney = meetSureData.getScheduleOrder().getTotal();
                    redPacket = meetSureData.getRedPacket();
                    payType = meetSureData.getSubPayType();
                    tvOrderLeaveMsg.setHint("请描述你的要求…");

                    setMeetList();
                    break;
                default:
                    break;
            }

            // Runs after the switch because it needs totalMoney and redPacket from whichever path
            // ran; for an unknown non-zero type they stay 0 and null.
            setCommentData();

            // A free venue booking hides invoice and red-packet rows and creates no
            // ChooseBillManager; a free parking order still gets both.
            if(totalMoney == 0 && fromType == 116){
                chooseBillView.setVisibility(View.GONE);
                linear_pay_red_layout.setVisibility(View.GONE);
            }else {
                chooseBillView.setVisibility(View.VISIBLE);
                chooseBillManager = new ChooseBillManager(this, isCompanyOrder, busId,
                        chooseBillView);
            }
        }
    }
    private ParkPlaceOrderResp.DataBean parkSureBean;

    /**
     * Shows the booked sessions; an empty or null schedule leaves the room name and list blank.
     * The room name comes from the first session only, and each row prints the place date plus
     * that session's time range.
     */
    private void setMeetList() {
        List<MeetSessionItemBean> meetSessionItemBeanList = meetSureData.getScheduleOrder().getScheduleList();
        if (meetSessionItemBeanList == null || meetSessionItemBeanList.size() == 0) {
            return;
        }
        txRoomName.setText(meetSessionItemBeanList.get(0).getAddress());
        listDate.setAdapter(new ListCommonAdapter<MeetSessionItemBean>(this, meetSessionItemBeanList,
                R.layout.item_meet_sure_order) {
            @Override
            public void convert(ListCommonViewHolder helper, MeetSessionItemBean item, int position) {
                helper.setText(R.id.tx_time, String.format("%s %s", meetSureData.getPlaceDate(),
                        item.getSessionDurationTime()));
                helper.setText(R.id.tx_pre_pay, item.getShowPriceUnitNumber());
            }
        });
    }

    /**
     * Builds a single-row list from the parking order. For example, menuCost 300.5 with menuType 2
     * and buyNum 3 gives rows "300元/月" and "x3", because the cast to int drops the fraction. Any
     * other menuType uses the unit "年".
     */
    private void setPartList() {
        PlaceInfoOrderBean placeInfoOrderBean = parkSureBean.getPlaceInfoOrder();
        txRoomName.setText(placeInfoOrderBean.getCarNum());

        ParkOrderItemBean parkOrderItemBean = new ParkOrderItemBean();

        String unit;

        if (2 == placeInfoOrderBean.getMenuType()) {
            unit = "月";
        } else {
            unit = "年";
        }

        parkOrderItemBean.priceUnit = String.format("%s元/%s", (int) placeInfoOrderBean.getMenuCost(), unit);

        parkOrderItemBean.number = String.format("x%s", placeInfoOrderBean.getBuyNum());

        parkOrderItemBean.useTime = String.format("%s~%s", placeInfoOrderBean.getStartTime(),
                placeInfoOrderBean.getEndTime());

        List<ParkOrderItemBean> beanList = new ArrayList<>();

        beanList.add(parkOrderItemBean);

        listDate.setAdapter(new ListCommonAdapter<ParkOrderItemBean>(this, beanList,
                R.layout.item_place_order) {
            @Override
            public void convert(ListCommonViewHolder helper, ParkOrderItemBean item, int position) {
                helper.setText(R.id.tx_park_price_num, item.priceUnit);
                helper.setText(R.id.tx_park_number, item.number);
                helper.setText(R.id.tx_date_time, item.useTime);
            }
        });
    }

    /**
     * Order matters: setRedPacket computes needPayMoney before it is displayed, and setPayType
     * runs last so that the chosen pay type can override both.
     */
    private void setCommentData() {
        setUserInfo();
        sell_off_layout.setVisibility(View.GONE);

        txMoney.setText(MoneyUtils.withSpaceMoney(totalMoney));

        // The first call runs with choosePayType still null, so it never takes the offline branch;
        // setPayType calls it again once a type is chosen.
        setRedPacket();

        txNeedPay.setText(User.getPriceStyle(needPayMoney, ""));
        setPayType();
    }

    /**
     * Maps the allowed pay types from the bean to the visible rows: "1" shows only the outline
     * row, "2" only the online row, and "3" shows both with "2" preselected. An empty or other
     * value shows the layout's default rows and leaves choosePayType null.
     */
    private void setPayType() {
        if (!TextUtils.isEmpty(payType)) {
            switch (payType) {
                case "1":
                    rlOrderPayOnline.setVisibility(View.GONE);
                    rl_order_pay_outline.setVisibility(View.VISIBLE);
                    setPayType("1");
                    break;
                case "2":
                    rlOrderPayOnline.setVisibility(View.VISIBLE);
                    rl_order_pay_outline.setVisibility(View.GONE);
                    setPayType("2");
                    break;
                case "3":
                    rlOrderPayOnline.setVisibility(View.VISIBLE);
                    rl_order_pay_outline.setVisibility(View.VISIBLE);
                    setPayType("2");
                    break;
            }
        }
    }

    /**
     * Recomputes needPayMoney and the red-packet row from the current redPacket and choosePayType.
     * With total 100 and a packet of 30 the amount due is 70; with a packet of 120 it is clamped
     * to 0 instead of going negative.
     */
    private void setRedPacket() {
        if ("1".equalsIgnoreCase(choosePayType)) {
            // 线下支付
            txRedMoney.setVisibility(View.GONE);
            right_arrow.setVisibility(View.GONE);
        } else if (redPacket != null && redPacket.getMoney() != null && (totalMoney != 0 || fromType != 116)) {
            hasRedPacket = true;
            if (totalMoney < redPacket.getMoney()) {
                txNeedPay.setText(User.getPriceStyle(0.0, ""));
                needPayMoney = 0.0;
            } else {
                needPayMoney = totalMoney - redPacket.getMoney();
                txNeedPay.setText(User.getPriceStyle(needPayMoney, ""));
            }
            txRedMoney.setVisibility(View.VISIBLE);
            right_arrow.setVisibility(View.VISIBLE);
            txRedMoney.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.red_packet_icon, 0, 0, 0);
            txRedMoney.setText(User.getPriceStyle(redPacket.getMoney(), ""));
            txRedMoney.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            txRedMoney.setVisibility(View.GONE);
            right_arrow.setVisibility(View.GONE);
            // After a packet was applied once, clearing it keeps the row clickable with a gray
            // label and no icon, so the user can open the packet list again.
            if (hasRedPacket) {
                txRedMoney.setVisibility(View.VISIBLE);
                right_arrow.setVisibility(View.VISIBLE);
                txRedMoney.setText("不使用红包");
                txRedMoney.setTextColor(ContextCompat.getColor(this, R.color.font_color_gray));
                txRedMoney.setCompoundDrawables(null, null, null, null);
            }
            needPayMoney = totalMoney;
            txNeedPay.setText(User.getPriceStyle(needPayMoney, ""));
        }
    }

    /**
     * Records the chosen type and updates the check icons. Type "2" re-applies the red packet;
     * type "1" hides the red-packet row and charges the full total. Any other value only stores
     * choosePayType.
     */
    private void setPayType(String payType) {
        choosePayType = payType;
        switch (choosePayType) {
            case "2":
                ivOnLine.setImageResource(R.mipmap.check_price_icon);
                ivOutline.setImageResource(R.mipmap.uncheck_icon);
                setRedPacket();
                break;
            case "1":
                ivOnLine.setImageResource(R.mipmap.uncheck_icon);
                ivOutline.setImageResource(R.mipmap.check_price_icon);
                txRedMoney.setVisibility(View.GONE);
                right_arrow.setVisibility(View.GONE);
                needPayMoney = totalMoney;
                txNeedPay.setText(User.getPriceStyle(needPayMoney, ""));
                break;
        }
    }

    /**
     * Single handler for all clickable views bound in the ViewBinder, dispatched on the view id.
     */
    @OnClick({R.id.tv_order_leave_msg, R.id.rl_order_pay_online, R.id.rl_order_pay_outline,
            R.id.relative_address, R.id.tx_go, R.id.tx_red_money, R.id.red_packet, R.id.lv_simple_group,
            R.id.lv_special_group, R.id.relative_company_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_leave_msg:
                // Reuses the shared intent with its class changed, so the remark editor also
                // receives the original extras; result 1993 is handled in onActivityResult.
                in.setClass(this, EditTextActivity.class);
                in.putExtra("ETITLE", "备注");
                in.putExtra("ERIGHT", getString(R.string.confirm));
                // Passing the earlier text lets the editor reopen with what was entered before.
                if (!TextUtils.isEmpty(markContent)){
                    in.putExtra("ECONTENT",markContent);
                }
                if (fromType == 116) {
                    in.putExtra("EHINT", getString(R.string.meet_mark_hint));
                } else {
                    in.putExtra("EHINT", "给服务商留言...");
                }
                startActivityForResult(in, 1993);
                break;
            case R.id.rl_order_pay_online:
                setPayType("2");
                break;
            case R.id.rl_order_pay_outline:
                setPayType("1");
                break;
            // Address choice is only offered for personal orders. The local Intent hides the field
            // of the same name, so the shared intent is left untouched here.
            case R.id.relative_address:
                if (!isCompanyOrder) {
                    Intent in = new Intent(this, MineAddressActivity.class);
                    if (User.isAddressExit(userAddress)){
                        in.putExtra("id", userAddress.getId());
                    }
                    startActivityForResult(in, 122);
                }
                break;
            case R.id.tx_go:
                if (fromType == 116) {
                    submitMeetOrder();
                } else {
                    submitParkOrder();
                }
                break;
            case R.id.tx_red_money:
                // The packet list gets the order total and the current packet id so it can filter
                // and preselect; its result comes back under 1994.
                this.in.setClass(this, CanUseRedPacketActivity.class);
                this.in.putExtra("packetType", 1);
                this.in.putExtra("subId", subId);
                this.in.putExtra("orderMoney", totalMoney);
                if (redPacket != null) {
                    this.in.putExtra("redPacketId", redPacket.getRedPacketId());
                } else {
                    // Because the shared intent keeps extras between clicks, the old packet id has
                    // to be removed when no packet is selected, or it would be sent again.
                    this.in.removeExtra("redPacketId");
                }
                if (isCompanyOrder){
                    this.in.putExtra("userId", DataCacheManager.getInstance().getUser().getEnterpriseAdminId());
                }
                startActivityForResult(this.in, 1994);
                break;
        }
    }

    /**
     * Company orders show the enterprise name and address; personal orders show the user's own
     * name, phone and address, and store that address so it can be changed via the 122 result and
     * checked at submit.
     */
    private void setUserInfo() {
        if (!isCompanyOrder){
            order_include_user_address.setVisibility(View.VISIBLE);
            serve_include_address_user.setVisibility(View.GONE);
            orderSureName.setText(user.getUserName());
            orderSurePhone.setText(user.getMobileNum());

            userAddress = user.getAddress();
            address.setText(TextUtils.isEmpty(userAddress.getAddressDetail()) ? "" : userAddress.getAddressDetail());
        }else {
            order_include_user_address.setVisibility(View.GONE);
            serve_include_address_user.setVisibility(View.VISIBLE);
            txUserName.setText(user.getUserName());
            txUserTel.setText(user.getMobileNum());
            txAddress.setText(user.getEnterpriseAddress());
            txCompany.setText(user.getEnterpriseName());
        }
    }


    /**
     * Copies the red packet id, remark, pay type, business id and invoice type onto the schedule
     * order, then sends it as JSON. Fields that are empty are left as they were on the bean, and
     * the reply arrives in onSuccess or onError.
     */
    private void submitMeetOrder(){
        if (meetSureData != null) {
            MeetSureOrderBean.ScheduleOrderBean orderBean = meetSureData.getScheduleOrder();
            if (redPacket != null && !TextUtils.isEmpty(redPacket.getRedPacketId())) {
                orderBean.setRedPacketId(redPacket.getRedPacketId());
            }
            if (!TextUtils.isEmpty(markContent)) {
                orderBean.setRemark(markContent);
            }
            orderBean.setSubPayType(Constants.getMoneyPayTypeBySubPayType(choosePayType));
            orderBean.setBusId(busId);
            // An invoice type of "0" or a missing manager means no invoice, so the field is not
            // set at all.
            if (chooseBillManager != null && !"0".equalsIgnoreCase(chooseBillManager.getInvoiceType())) {
                orderBean.setInvoiceType(chooseBillManager.getInvoiceType());
            }
            String orderBeanStr = new Gson().toJson(orderBean);
            showLoading();
            enqueue(createCallService(ServiceService.class).addMeetOrder(orderBeanStr), this);

        }
    }

    /**
     * Same flow as submitMeetOrder for the parking bean. It also sends the invoice name and an
     * address text, and it refuses personal orders that have no address.
     */
    private void submitParkOrder() {
        if (parkSureBean != null && parkSureBean.getPlaceInfoOrder() != null) {
            if (!isCompanyOrder &&!User.isAddressExit(userAddress)) {
                ToastUtil.show("请设置收货地址");
                return;
            }
            PlaceInfoOrderBean placeInfoOrderBean = parkSureBean.getPlaceInfoOrder();
            if (redPacket != null && !TextUtils.isEmpty(redPacket.getRedPacketId())) {
                placeInfoOrderBean.setRedPacketId(redPacket.getRedPacketId());
            }
            if (!TextUtils.isEmpty(markContent)) {
                placeInfoOrderBean.setOrderRemark(markContent);
            }

            placeInfoOrderBean.setBusId(busId);
            if (chooseBillManager != null && !"0".equalsIgnoreCase(chooseBillManager.getInvoiceType())) {
                placeInfoOrderBean.setInvoiceType(chooseBillManager.getInvoiceType());
                placeInfoOrderBean.setInvoiceName(chooseBillManager.getInvoiceName());
            }
            placeInfoOrderBean.setMoneyType(Constants.getMoneyPayTypeBySubPayType(choosePayType));
            // Company orders send the enterprise address; personal orders send the detail of the
            // address chosen on this screen.
            placeInfoOrderBean.setEnterpriseHouseName(isCompanyOrder?user.getEnterpriseAddress():userAddress.getAddressDetail());
            String orderBeanStr = new Gson().toJson(placeInfoOrderBean);
            showLoading();
            enqueue(createCallService(ServiceService.class).addOrder(orderBeanStr), this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1991 invoice, 122 address (RESULT_OK), 1994 red packet, 1993 remark
        // (result 100 with "ECONTENT").
        switch (requestCode) {
            // Re-fetches invoice data after the invoice screen returns, whatever the result code.
            case 1991:
                chooseBillManager.getMyInvoice();
                break;
            case 122:
                if (resultCode == RESULT_OK && data != null) {
                    userAddress = (Address) data.getSerializableExtra("bean");
                    if (userAddress != null) {
                        address.setText(userAddress.getAddressDetail());
                    }
                }
                break;
            case 1994:
                // Result 1 replaces the packet and result 2 clears it; either way setRedPacket
                // recomputes the amount due. Other codes keep the current packet.
                if (resultCode == 1) {
                    if (data != null) {
                        redPacket = (RedPacket) data.getSerializableExtra("redPacket");
                        setRedPacket();
                    }
                } else if (resultCode == 2) {
                    redPacket = null;
                    setRedPacket();
                }
                break;
            case 1993:
                if (resultCode == 100 && data != null) {
                    markContent = data.getStringExtra("ECONTENT");
                    tvOrderLeaveMsg.setText(markContent);
                }
                break;
        }
    }

    // 下单成功

    @Override
    public void onSuccess(Call<AddOrderResp> call, AddOrderResp result) {
        // Hides the loading indicator shown before the request in both outcomes.
        misLoading();
        ToastUtil.show("提交成功");
        PayInfo payInfo = result.getData();
        if (payInfo != null) {
            // Offline payment, or an amount due of 0 or less (for example a red packet covering
            // the whole total), completes the order without a payment step and returns to the
            // existing home screen.
            if ("1".equalsIgnoreCase(choosePayType) || needPayMoney <= 0) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                setResult(1992);
                finish();
            } else {

                Intent intent = new Intent(this, ChoosePayActivity.class);
                intent.putExtra("come", 1);
                // Enriches the reply with what the payment screen needs: 2 for company orders and
                // 1 for personal ones, plus the order type, the service name and the total before
                // the packet.
                if (isCompanyOrder){
                    payInfo.setOrderCreateClassfiy(2);
                }else {
                    payInfo.setOrderCreateClassfiy(1);
                }

                payInfo.setPaySubCode(fromType);
                payInfo.setServerName(shopperName);
                payInfo.setOrderAllMoney(totalMoney);
                // Venue bookings use payment config "4" and every other type uses "5".
                payInfo.setThirdPayConfigType(fromType == 116 ? "4" : "5");

                if (this.redPacket != null && this.redPacket.getMoney() != 0) {
                    payInfo.setRedPacketMoney(this.redPacket.getMoney());
                }

                // The extra is read from result.getData() again, the same call that produced
                // payInfo above.
                intent.putExtra("payInfo", result.getData());
                startActivity(intent);
                finish();
            }

        }
    }

    @Override
    public void onError(String msg) {
        misLoading();
        ToastUtil.show(msg);
    }
}
