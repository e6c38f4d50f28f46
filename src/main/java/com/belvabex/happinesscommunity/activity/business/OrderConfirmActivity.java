/*
 * Shows an order confirmation screen for a merchant's chosen products and submits the order. init
 * reads the intent extras, fills the contact and address block from the cached user, then setData
 * builds the product list, payment rows and red packet amounts and requests the invoice settings.
 * User choices come back through onClick and the onActivityResult request codes. They update
 * shared fields such as address, redPacket, payType, billType and needBill, and redraw the
 * matching views. On submit, submitOrder checks the invoice state, sends the order and product
 * list as JSON, and on success routes either home or to the payment chooser.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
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
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.ChoosePayActivity;
import com.belvabex.happinesscommunity.activity.common.EditTextActivity;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;
import com.belvabex.happinesscommunity.activity.mine.address.MineAddressActivity;
import com.belvabex.happinesscommunity.activity.mine.settings.InvoiceActivity;
import com.belvabex.happinesscommunity.entity.Address;
import com.belvabex.happinesscommunity.entity.BusInfoBySubIdPart;
import com.belvabex.happinesscommunity.entity.CheckGoodsResult;
import com.belvabex.happinesscommunity.entity.PayInfo;
import com.belvabex.happinesscommunity.entity.Product;
import com.belvabex.happinesscommunity.entity.RedPacket;
import com.belvabex.happinesscommunity.entity.ServicePeriod;
import com.belvabex.happinesscommunity.entity.SubmitOrderInfoBean;
import com.belvabex.happinesscommunity.entity.SubmitSpecListBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.resp.AddOrderResp;
import com.belvabex.happinesscommunity.entity.resp.InvoiceResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.TitleSetting;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.DateTimePickerDialog;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.widget.CommonMenuItem;
import com.belvabex.library.widget.MyListView;
import com.belvabex.library.widget.switch_button.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Keeps the whole checkout state in instance fields. Most private methods both write a field and
 * redraw a view, so callers depend on call order rather than on return values.
 */
public class OrderConfirmActivity extends BaseActivity {

    @Bind(R.id.order_sure_name)
    TextView orderName;         //下单人姓名
    @Bind(R.id.order_sure_phone)
    TextView orderPhone;        //下单人电话
    @Bind(R.id.address)
    TextView orderAddress;        //下单人地址
    @Bind(R.id.lv_address_group)
    LinearLayout lvAddressGroup;    //地址布局
    @Bind(R.id.tv_order_product_name)
    TextView tvOrderProductName;    //产品名称
    @Bind(R.id.lv_order)
    MyListView pList;            //服务列表
    @Bind(R.id.tv_allPrice)
    TextView tvAllPrice;        //合计
    @Bind(R.id.tv_order_service_time)
    TextView tvOrderServiceTime; //下单时间
    @Bind(R.id.rl_order_service_time)
    RelativeLayout rlOrderServiceTime; //可编辑的下单时间布局
    @Bind(R.id.tv_order_leave_msg)
    TextView tvOrderLeaveMsg; //留言
    @Bind(R.id.rl_serviceMsg)
    RelativeLayout rlServiceMsg;    //留言布局
    @Bind(R.id.iv_onLine)
    ImageView ivOnLine;                 //在线支付选中按钮
    @Bind(R.id.rl_order_pay_online)
    RelativeLayout rlOrderPayOnline;    //在线支付布局

    @Bind(R.id.iv_outline)
    ImageView ivOutline;                //到店支付选中按钮
    @Bind(R.id.rl_order_pay_outline)
    RelativeLayout rlOrderPayOutline;   //到店支付布局
    @Bind(R.id.tv_red_packet_money)
    TextView tvRedPacketMoney;            //红包内容
    @Bind(R.id.tv_red_packet_type)
    TextView tvRedPacketType;            //红包标题
    @Bind(R.id.tv_submit)
    TextView tvSubmit;                  //提交

    @Bind(R.id.tv_need_money)
    TextView tvNeedMoney;               //需要支付的金额

    @Bind(R.id.ly_red_packet_group)
    LinearLayout lyRedPacketGroup;              //红包布局

    @Bind(R.id.iv_name_arrow)
    ImageView ivNameArrow;                  //姓名输入框的可编辑指示箭头

    @Bind(R.id.rl_name_group)
    RelativeLayout rlNameGroup;

    @Bind(R.id.order_sure_address_layout)
    RelativeLayout rlAddressDetailGroup;

    @Bind(R.id.sell_off_layout)
    RelativeLayout sellOffLayout;
    @Bind(R.id.sell_off_tails)
    TailsTextView sellOffTails;

    /**
     * Shown as a modal, non-cancelable dialog while confirmOrder runs; both callbacks dismiss it.
     */
    private ProgressDialog progressDialog;

    /**
     * Left empty when no address with an id is known. It is sent as the order's address id and
     * handed to the address screen so that screen knows the current choice.
     */
    private String addressId;//下单人默认地址id
    /**
     * Products passed in as chooseData. setData lists all of them, while createProductListJson
     * sends only the entries whose count is above zero.
     */
    private List<Product> dataList;


    /**
     * Arrives from the intent. getIntentParams subtracts bean's freight from it unless
     * dataBean.isIsExp() is true, and every later price is computed from it.
     */
    private double totalMoney;


    /**
     * Freight amount from the intent, used only for the freight label. getDoubleExtra gives 0 when
     * the extra is absent.
     */
    private Double frightMoney;

    /**
     * Goods-check result from the intent. It supplies the pay type, the online discount values,
     * the product money and the initial red packet.
     */
    private CheckGoodsResult.DataBean dataBean;
    private boolean hasRedPacket;             //是否有可用红包判断
    /**
     * setData always leaves this set. Pay type 1 goes through setPayType(0), and every other value
     * goes through setRedPacket.
     */
    private Double needMoney;                 //还需支付的金额
    private Address address;                 //地址
    private String phone;
    private String shopperName;               //商家名称
    private String subjectId;                 //商家id
    private String serverDate;                 //服务日期
    private String serverTime;                 //服务时间
    /**
     * Defaults to 1 when the extra is missing. With 1 and neither date nor time given, the service
     * time row is hidden. The value is sent as a string in the order JSON.
     */
    private int isOpenTime;                   //是否属于指定服务时间
    /**
     * setPayType handles only 0 and 9. submitOrder skips the payment screen when this is 0.
     */
    private int payType;                      //用户选择的支付方式 0线下支付，9线上支付
    /**
     * Starts as dataBean's red packet and is replaced by the picker result (request 1994) or
     * cleared by it. Its id goes into the order JSON whenever it is non-null.
     */
    private RedPacket redPacket;                  //选择的红包
    /**
     * Merchant info from the intent. getSubHandle of 1 or 2 chooses between the personal address
     * layout and the company layout throughout the class.
     */
    private BusInfoBySubIdPart.DataBean bean;
    /**
     * Cached user read in init. The company branch of setAddress and the company case of
     * getMyInvoice read this field, so it must be set before either of them runs.
     */
    private User user;


    @Bind(R.id.tv_frightMoney)
    TextView tvFrightMoney;//运费显示

    @Bind(R.id.rl_fright_group)
    RelativeLayout rlFrightGroup;

    @Bind(R.id.linear_bill_view)
    LinearLayout billView;//开票

    @Bind(R.id.switchBtn_bill)
    SwitchButton switchBtn;//选择是否开票的开关
    @Bind(R.id.relative_type_bill)
    RelativeLayout relativeType;//布局
    @Bind(R.id.cmi_company_name)
    CommonMenuItem cmiCompanyName;
    @Bind(R.id.cmi_company_name_address)
    CommonMenuItem cmiCompanyNameAddress;

    /**
     * Mirrors the invoice switch. Only when it is true does createOrderInfoJson send billType and
     * submitOrder check the invoice title.
     */
    private boolean needBill;//是否需要发票的标识
    /**
     * Stays 0 until setBillView picks a default from the invoice rule. While it is 0, setVoice
     * sets no title text.
     */
    private int billType = 0;//定义一个int类型的整数，来判断用户选择的发票类型   1为普通发票，2为增值发票

    @Bind(R.id.lv_simple_group)
    LinearLayout simpleGroup;//普通发票
    @Bind(R.id.lv_special_group)
    LinearLayout specialGroup;//增值发票
    @Bind(R.id.iv_simple_bill)
    ImageView ivSimple;
    @Bind(R.id.iv_special_bill)
    ImageView ivSpecial;

    @Bind(R.id.tx_bill_company)
    TextView tvInvoiceName;//发票抬头
    @Bind(R.id.tx_goSet_bill)
    TextView tvInvoiceSet;//设置发票
    @Bind(R.id.right_arrow_bill)
    ImageView ivBillArrow;

    @Bind(R.id.relative_company_bill)
    RelativeLayout relative_company;

    /**
     * Invoice settings from myInvoice; null until that call succeeds, or if result.data is null.
     * While it is null, setVoice leaves the invoice views untouched and submitOrder refuses an
     * invoice of type 1 or 2.
     */
    private InvoiceResp.DataBean invoice;

    @Bind(R.id.order_scroll)
    ScrollView orderScroll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_sure;
    }

    /**
     * Order matters here: getIntentParams must fill bean and dataBean before setAddress and
     * setData read them, and user is fetched before setAddress because setAddress's company branch
     * reads the field.
     */
    @Override
    protected void init() {
        setTitleVisibility(false);
        TitleSetting.titleBackKey(this, getString(R.string.confirm_order));
        getIntentParams();
        user = DataCacheManager.getInstance().getUser();
        address = user.getAddress();
        setAddress();
        setData();
    }

    /**
     * Reads the extras, adjusts totalMoney for freight, seeds redPacket and the online discount
     * tail, then installs the invoice switch listener.
     */
    private void getIntentParams() {
        dataBean = getIntent().getParcelableExtra("dataBean");
        bean = getIntent().getParcelableExtra("bean");
        subjectId = getIntent().getStringExtra("subjectId");
        dataList = getIntent().getParcelableArrayListExtra("chooseData");
        totalMoney = getIntent().getDoubleExtra("totalMoney", 0);
        shopperName = bean.getSubName();
        serverDate = getIntent().getStringExtra("serverDate");
        serverTime = getIntent().getStringExtra("serverTime");
        isOpenTime = getIntent().getIntExtra("isOpenTime", 1);
        frightMoney = getIntent().getDoubleExtra("frightMoney", 0);

        // Example: a totalMoney of 105 with a freight of 5 and isIsExp false leaves 100 as the
        // base for every later price. With isIsExp true the 105 stays as it is.
        if (!dataBean.isIsExp()) {
            totalMoney -= bean.getFreightMoney();
        }
        if (dataBean != null) {
            redPacket = dataBean.getRedPacket();
        }

        // Any discount value other than 10 shows the tail with that value as text; exactly 10
        // hides the layout.
        if (dataBean.getOnlinePayDiscount() != 10) {
            sellOffTails.setText(String.valueOf(dataBean.getOnlinePayDiscount()));
            sellOffLayout.setVisibility(View.VISIBLE);
        } else {
            sellOffLayout.setVisibility(View.GONE);
        }

        //开票开关状态改变
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning the switch on shows the invoice type and title rows and sets needBill.
                // The scroll to the bottom is delayed by 100 ms so it runs after the newly shown
                // rows have had a chance to be laid out.
                if (b) {
                    relativeType.setVisibility(View.VISIBLE);
                    relative_company.setVisibility(View.VISIBLE);
                    needBill = true;
                    DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
                        @Override
                        public void doAction() {
                            orderScroll.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                } else {
                    // Turning the switch off hides both rows and clears needBill. billType keeps
                    // its value, so the same type is still selected if the switch is turned on
                    // again.
                    relativeType.setVisibility(View.GONE);
                    relative_company.setVisibility(View.GONE);
                    needBill = false;
                }
            }
        });
    }

    /**
     * Fills the fixed parts first, then picks the pay type, which redraws the red packet and the
     * amount due. It ends by requesting the invoice settings with initial=true, so setBillView
     * builds the invoice section once the reply arrives.
     */
    private void setData() {
        tvOrderProductName.setText(shopperName);
        if (CollectionUtils.hasData(dataList)) {
            pList.setAdapter(new ListCommonAdapter<Product>(this, dataList, R.layout.shop_good_list_item) {

                @Override
                public void convert(ListCommonViewHolder helper, Product item, int position) {
                    helper.getConvertView().setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_good_name, item.getProductName());
                    ((TextView) helper.getView(R.id.tv_good_price)).setText("¥" + StringUtils.doubleToString(item.getProductPrice()) + item.getProductUnit());
                    ((TextView) helper.getView(R.id.tv_good_counts)).setText("x" + item.getCount());
                }
            });
        }
        tvFrightMoney.setText("¥" + StringUtils.doubleToString(frightMoney));

        // The time row is hidden only when isOpenTime is 1 and both date and time are null. Any
        // other combination shows the row with the date and the time separated by two spaces.
        if (isOpenTime == 1 && serverDate == null && serverTime == null) {
            rlOrderServiceTime.setVisibility(View.GONE);
        } else {
            rlOrderServiceTime.setVisibility(View.VISIBLE);
            tvOrderServiceTime.setText(serverDate + "  " + serverTime);
        }
        tvAllPrice.setText("¥" + StringUtils.doubleToString(totalMoney));

        //支付方式判断
        switch (dataBean.getSubPayType()) {
            // Pay type 1 allows only offline payment and 2 only online payment; 3 shows both and
            // preselects online. Any other value keeps both rows as laid out and calls setPayType
            // with neither value.
            case 1://线下支付
                rlOrderPayOnline.setVisibility(View.GONE);
                rlOrderPayOutline.setVisibility(View.VISIBLE);
                setPayType(0);
                break;
            case 2://在线支付
                rlOrderPayOnline.setVisibility(View.VISIBLE);
                rlOrderPayOutline.setVisibility(View.GONE);
                setPayType(9);
                break;
            case 3://线下+线上支付
                rlOrderPayOnline.setVisibility(View.VISIBLE);
                rlOrderPayOutline.setVisibility(View.VISIBLE);
                setPayType(9);
                break;
        }

        //设置红包信息
        setRedPacket();
        // setRedPacket already ran inside setPayType(9); the call just above repeats it so that
        // pay type 1 and unmatched pay types also hide the group or fill needMoney. initial=true
        // makes a successful reply build the whole invoice section through setBillView. An error
        // builds it as well, with invoice still null.
        getMyInvoice(true);
    }

    /**
     * Shows the contact and address for the current address field and resets phone and addressId
     * to match, since createOrderInfoJson later sends both. A subHandle other than 1 or 2 changes
     * nothing.
     */
    private void setAddress() {
        if (bean.getSubHandle() == 1) {//非公司单位
            cmiCompanyName.setVisibility(View.GONE);
            cmiCompanyNameAddress.setVisibility(View.GONE);
            rlAddressDetailGroup.setVisibility(View.VISIBLE);

            // An address counts only if it has a non-empty id. Without one, the cached user's name
            // and mobile fill in and addressId becomes empty. The address text is left blank, so
            // submit then asks the user to choose an address.
            if (address != null && !TextUtils.isEmpty(address.getId())) {
                phone = address.getPhone();
                addressId = address.getId();
                orderName.setText(address.getName());
                orderPhone.setText(address.getPhone());
                orderAddress.setText(address.getAddressInfo());
            } else {
                User user = DataCacheManager.getInstance().getUser();
                orderName.setText(user.getUserName());
                orderPhone.setText(user.getMobileNum());
                orderAddress.setText("");

                phone = user.getMobileNum();
                addressId = "";
            }

        } else if (bean.getSubHandle() == 2) {//公司
            cmiCompanyName.setVisibility(View.VISIBLE);
            cmiCompanyNameAddress.setVisibility(View.VISIBLE);
            rlAddressDetailGroup.setVisibility(View.GONE);

            // Company orders show the enterprise name and address from the user field but still
            // take the name and phone from the chosen address. Without an address, every contact
            // field is blanked and phone is sent empty.
            if (address != null && !TextUtils.isEmpty(address.getId())) {

                cmiCompanyName.setLeftInfoTV(user.getEnterpriseName());
                cmiCompanyNameAddress.setLeftInfoTV(user.getEnterpriseAddress());

                phone = address.getPhone();
                addressId = address.getId();
                orderName.setText(address.getName());
                orderPhone.setText(address.getPhone());
            } else {
                cmiCompanyName.setLeftInfoTV("");
                cmiCompanyNameAddress.setLeftInfoTV("");

                orderName.setText("");
                orderPhone.setText("");

                phone = "";
                addressId = "";
            }
        }
    }

    /**
     * Decides whether the invoice block is shown, from the merchant's invoice rule and target. It
     * then installs the type click handlers, preselects a type that the rule allows and refreshes
     * the title through setVoice. It runs when the initial invoice request ends, whether that
     * request succeeded or failed.
     */
    private void setBillView() {
        if (bean.getInvoiceRule() == 0) {//不需要开发票
            billView.setVisibility(View.GONE);
        } else {//需要开发票
            // With a non-zero rule, target 1 always shows the block, target 2 shows it only for a
            // verifier user, and target 3 only for a user linked to a company. Any other target
            // leaves the visibility as it was.
            switch (bean.getInvoiceTarget()) {
                case 1://业主
                    billView.setVisibility(View.VISIBLE);
                    break;
                case 2: //员工
                    if (UserUtils.isVerifier()) { //是员工
                        billView.setVisibility(View.VISIBLE);
                    } else {
                        billView.setVisibility(View.GONE);
                    }
                    break;
                case 3://公司户
                    if (UserUtils.isUnLinkCompany()) {//无公司隶属关系
                        billView.setVisibility(View.GONE);
                    } else {//有公司隶属关系
                        billView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
        //普通发票按钮点击
        simpleGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //普通发票图片布局点击
                if (billType != 1) {
                    // Tapping the type that is already selected does nothing. Switching types
                    // updates both checkbox icons and the title that setVoice shows.
                    billType = 1;//该发票类型为1
                    //普通发票图片显示为选中状态
                    ivSimple.setImageResource(R.mipmap.ols_comment_checkbox_checked);
                    //增值发票图片显示为非选中状态
                    ivSpecial.setImageResource(R.mipmap.ols_comment_checkbox_normal);
                    setVoice();
                }
            }
        });
        //增值发票按钮点击
        specialGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //增值发票图片布局点击
                if (billType != 2) {
                    billType = 2;//该发票类型为2
                    //普通发票图片显示为非选中状态
                    ivSimple.setImageResource(R.mipmap.ols_comment_checkbox_normal);
                    //增值发票图片显示为选中状态
                    ivSpecial.setImageResource(R.mipmap.ols_comment_checkbox_checked);
                    setVoice();
                }
            }
        });

        //发票类型确定
        if (bean.getInvoiceRule() == 3) {//可以开普通跟增值发票时的布局显示
            // Rule 3 offers both types and preselects ordinary (1); rule 1 shows only ordinary,
            // and rule 2 only the special type (2). Rule 0 or any other value leaves billType as
            // it was, which is 0 on the first run.
            simpleGroup.setVisibility(View.VISIBLE);
            specialGroup.setVisibility(View.VISIBLE);

            billType = 1;//该发票类型为1
            ivSimple.setImageResource(R.mipmap.ols_comment_checkbox_checked);//选择普通发票
            ivSpecial.setImageResource(R.mipmap.ols_comment_checkbox_normal);
        } else if (bean.getInvoiceRule() == 1) {//可以开普通发票时的布局显示
            simpleGroup.setVisibility(View.VISIBLE);
            specialGroup.setVisibility(View.GONE);

            billType = 1;//该发票类型为1
            ivSimple.setImageResource(R.mipmap.ols_comment_checkbox_checked);//选择普通发票
        } else if (bean.getInvoiceRule() == 2) { //可以开增值发票时的布局显示
            simpleGroup.setVisibility(View.GONE);
            specialGroup.setVisibility(View.VISIBLE);

            billType = 2;//该发票类型为2
            ivSpecial.setImageResource(R.mipmap.ols_comment_checkbox_checked);//选择增值发票
        }
        setVoice();
    }

    /**
     * Stores the choice and redraws the payment icons. For 0 the red packet group is hidden and
     * needMoney is the full total; for example, a total of 100 shows and keeps 100 even if a
     * packet was picked. For 9, setRedPacket recomputes both the shown amount and needMoney. Any
     * other value is only stored.
     */
    private void setPayType(int payType) {
        this.payType = payType;
        switch (payType) {
            case 0://到店支付
                ivOnLine.setImageResource(R.mipmap.uncheck_icon);
                ivOutline.setImageResource(R.mipmap.check_price_icon);
                lyRedPacketGroup.setVisibility(View.GONE);      //使用到店支付时，红包布局隐藏
                tvNeedMoney.setText(User.getPriceStyle(totalMoney, ""));
                needMoney = totalMoney;
                break;
            case 9://在线支付
                ivOnLine.setImageResource(R.mipmap.check_price_icon);
                ivOutline.setImageResource(R.mipmap.uncheck_icon);
                setRedPacket();     //显示红包信息
                break;
        }
    }


    /**
     * Builds the order header from the fields and views as they stand at submit time, so it
     * carries the latest address, time, message, red packet and invoice choice. Gson turns the
     * bean into a JSON string.
     */
    private String createOrderInfoJson() {
        SubmitOrderInfoBean orderInfoBean = new SubmitOrderInfoBean();
        orderInfoBean.setAddressId(addressId);
        orderInfoBean.setCommunityId(SePref.getCommunityId());
        orderInfoBean.setIsOpenTime(isOpenTime + "");
        orderInfoBean.setMoneyType(payType);
        orderInfoBean.setOrderDate(serverDate);
        orderInfoBean.setOrderTime(serverTime);
        orderInfoBean.setSubjectId(subjectId);
        orderInfoBean.setUserAddress(orderAddress.getText().toString());
        orderInfoBean.setOrderCreateClassfiy(StringUtils.toString(bean.getSubHandle()));

        if (bean.getSubHandle() == 2) {//公司单子
            User user = DataCacheManager.getInstance().getUser();
            orderInfoBean.setEnterpriseId(user.getEnterpriseId());
            orderInfoBean.setEnterpriseAddress(user.getEnterpriseAddress());
            orderInfoBean.setEnterpriseHouseId(user.getEnterpriseHouseId());
            orderInfoBean.setEnterpriseName(user.getEnterpriseName());
        }

        if (redPacket != null) {
            orderInfoBean.setRedPacketId(redPacket.getRedPacketId());
        }
        //是否开票的状态
        if (needBill) {//开票
            orderInfoBean.setInvoiceType(StringUtils.toString(billType));
        } else {//不开票
            orderInfoBean.setInvoiceType("0");
        }

        // The remark and contact name are read back from the views and trimmed of surrounding
        // whitespace.
        orderInfoBean.setOrderRemark(tvOrderLeaveMsg.getText().toString().trim());//留言
        orderInfoBean.setUserName(orderName.getText().toString().trim()); //下单人
        // Sends the contact phone as shown, set by setAddress or the name/phone result.
        orderInfoBean.setUserPhone(phone); //联系人号码

        Gson gson = new Gson();
        return gson.toJson(orderInfoBean);
    }


    /**
     * Sends one entry for each product whose count is above zero. For example, counts of 2, 0 and
     * 1 give two entries with item numbers "2" and "1". The discount product id is attached only
     * when isStart() is true and the id is non-null.
     */
    private String createProductListJson() {
        List<SubmitSpecListBean> listBeen = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getCount() > 0) {
                SubmitSpecListBean specListBean = new SubmitSpecListBean();
                specListBean.setSpecId(dataList.get(i).getProductId());
                specListBean.setItemPrice(dataList.get(i).getProductPrice().toString());
                specListBean.setItemNum(dataList.get(i).getCount() + "");
                if (dataList.get(i).isStart() && dataList.get(i).getDiscountProductId() != null) {
                    specListBean.setDiscountProductId(dataList.get(i).getDiscountProductId());
                }
                listBeen.add(specListBean);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(listBeen);
    }


    /**
     * One handler for all nine wired views, switching on the view id. Each row that opens another
     * screen starts it for a result under the request code that onActivityResult matches: 1992 for
     * address, 1993 for the message, 1994 for the red packet and 1991 for invoice settings.
     */
    @OnClick({R.id.order_sure_address_layout, R.id.ly_red_packet_group, R.id.rl_order_service_time, R.id.tv_order_leave_msg, R.id.rl_order_pay_online, R.id.rl_order_pay_outline, R.id.tv_submit, R.id.rl_name_group, R.id.relative_company_bill})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.order_sure_address_layout:
                intent.setClass(this, MineAddressActivity.class);
                intent.putExtra("id", addressId);
                intent.putExtra("subId", subjectId);
                startActivityForResult(intent, 1992);
                break;
            case R.id.ly_red_packet_group:
                intent.setClass(this, CanUseRedPacketActivity.class);
                intent.putExtra("packetType", 1);
                intent.putExtra("subId", subjectId);
                // The picker gets the product money from dataBean rather than totalMoney. For
                // company orders it also gets the enterprise admin id, and whenever a packet is
                // already chosen it gets that packet's id.
                intent.putExtra("orderMoney", dataBean.getProductMoney());

                if (isCompanyOrder()) {
                    intent.putExtra("userId", DataCacheManager.getInstance().getUser().getEnterpriseAdminId());
                }

                if (redPacket != null) {  //已经选择红包则获取所选红包ID
                    intent.putExtra("redPacketId", redPacket.getRedPacketId());
                }
                startActivityForResult(intent, 1994);
                break;
            case R.id.rl_order_service_time: //可选下单时间
                loadServicePeriod();
                break;
            case R.id.tv_order_leave_msg:
                intent.setClass(this, EditTextActivity.class);
                intent.putExtra("ECONTENT", tvOrderLeaveMsg.getText().toString());
                intent.putExtra("ETITLE", "给服务商留言");
                intent.putExtra("EHINT", "给服务商留言...");
                intent.putExtra("ERIGHT", getString(R.string.confirm));
                startActivityForResult(intent, 1993);
                break;
            case R.id.rl_order_pay_online:
                setPayType(9);
                break;
            case R.id.rl_order_pay_outline:
                setPayType(0);
                break;
            case R.id.tv_submit:

                // Submit is blocked with a toast when bean is missing or, for non-company orders,
                // when no address text is shown. Company orders skip the address check.
                if (bean == null) {
                    ToastUtil.showLong(this, "提交失败，请重试");
                    return;
                }
                if (bean.getSubHandle() == 1 && orderAddress.getText().toString().equalsIgnoreCase("")) {//非公司
                    ToastUtil.showLong(this, "请选择服务地址");
                    return;
                }

                submitOrder();
                break;
            //非公司单位跳转发票设置
            case R.id.relative_company_bill:
                // Company orders read the enterprise's invoice settings, so this row opens nothing
                // for them. Other users edit their own settings and come back under request 1991.
                if (!isCompanyOrder()) {//不是公司单位时，到发票设置
                    Intent intent1 = new Intent(this, InvoiceActivity.class);
                    startActivityForResult(intent1, 1991);
                }
                break;
        }
    }

    private void submitOrder() {
        // A call for which Utils.isFastDoubleClick reports true is dropped. With needBill on, an
        // ordinary invoice needs enterpriseNameNormal and a special one needs
        // enterpriseNameSpecial; otherwise a toast stops the submission. billType 0 passes without
        // a check.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (needBill) {
            if (billType == 1 && (invoice == null || TextUtils.isEmpty(invoice.enterpriseNameNormal))) {
                ToastUtil.show("企业未设置开票信息，无法开票，请联系企业先设置开票信息");
                return;
            } else if (billType == 2 && (invoice == null || TextUtils.isEmpty(invoice.enterpriseNameSpecial))) {
                ToastUtil.show("您还未设置开票信息");
                return;
            }
        }

        // Both JSON strings are built at this moment. The dialog can't be cancelled, so the screen
        // waits for one of the two callbacks, and each of them dismisses it.
        progressDialog = ProgressDialog.show(OrderConfirmActivity.this, "", getString(R.string.is_submitting), true, false);
        enqueue(createCallService(LifeService.class).confirmOrder(createOrderInfoJson(), createProductListJson()), new RetrofitCallbackListener<AddOrderResp>() {
            @Override
            public void onSuccess(Call<AddOrderResp> call, AddOrderResp result) {
                progressDialog.dismiss();
                ToastUtil.show(OrderConfirmActivity.this, "提交成功");
                // Offline payment, or a red packet that covers the whole amount (needMoney of 0),
                // ends at the home screen. CLEAR_TOP with SINGLE_TOP reuses an existing home
                // activity and finishes the screens above it. Otherwise the returned PayInfo is
                // filled in further and passed to the payment chooser.
                if (payType == 0 || needMoney <= 0.0) {
                    Intent intent = new Intent(OrderConfirmActivity.this, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    setResult(1992);
                    finish();
                } else {
                    Intent intent = new Intent(OrderConfirmActivity.this, ChoosePayActivity.class);
                    final PayInfo payInfo = result.getData();
                    payInfo.setServerName(shopperName);
                    // The chooser gets totalMoney after the freight step, the discount and the red
                    // packet money, not needMoney.
                    payInfo.setOrderAllMoney(totalMoney);
                    payInfo.setOnlinePayDiscount(dataBean.getOnlinePayDiscount());
                    if (redPacket != null && redPacket.getMoney() != null) {
                        payInfo.setRedPacketMoney(redPacket.getMoney());
                    }
                    payInfo.setThirdPayConfigType("1");
                    intent.putExtra("come", 1);
                    intent.putExtra("payInfo", result.getData());
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(String msg) {
                // On error only the dialog is closed, and the screen stays so the order can be
                // submitted again.
                progressDialog.dismiss();
            }
        });
    }


    //显示红包信息
    private void setRedPacket() {
        //到店支付时，不显示红包布局
        if (dataBean.getSubPayType() == 1) {
            // With pay type 1 the red packet group is never shown, and needMoney is left for
            // setPayType(0) to set.
            lyRedPacketGroup.setVisibility(View.GONE);
            return;
        }
        // No usable packet: the group is hidden unless a packet was seen earlier (hasRedPacket),
        // in which case it shows the grey "no red packet" text without an icon. The shown amount
        // applies getOnlinePayDiscountNum while needMoney keeps the full total; for example, a
        // total of 100 and a factor of 0.9 show 90 with needMoney 100.
        if (redPacket == null || redPacket.getMoney() == null || redPacket.getMoney() == 0) {//可用红包为0，对应选择红包页面显示“不使用”
            lyRedPacketGroup.setVisibility(View.GONE);
            if (hasRedPacket) {
                lyRedPacketGroup.setVisibility(View.VISIBLE);
                tvRedPacketMoney.setText("不使用红包");
                tvRedPacketMoney.setTextColor(ContextCompat.getColor(this, R.color.font_color_gray));
                tvRedPacketMoney.setCompoundDrawables(null, null, null, null);
            }
            tvNeedMoney.setText(User.getPriceStyle(totalMoney * dataBean.getOnlinePayDiscountNum(), ""));
            needMoney = totalMoney;

        } else {
            hasRedPacket = true;
            // With a packet, hasRedPacket latches to true, so clearing the packet later still
            // shows the "not used" row. A packet larger than the total shows 0 and sets needMoney
            // to 0. Otherwise, for example, a total of 50, a packet of 20 and a factor of 0.9 show
            // 27 and set needMoney to 30.
            if (totalMoney < redPacket.getMoney()) {  //红包面额大于总额时
                tvNeedMoney.setText(User.getPriceStyle(0D, ""));
                needMoney = 0.0;
            } else {
                tvNeedMoney.setText(User.getPriceStyle((totalMoney - redPacket.getMoney()) * dataBean.getOnlinePayDiscountNum(), ""));
                needMoney = totalMoney - redPacket.getMoney();              //减去红包金额
            }
            lyRedPacketGroup.setVisibility(View.VISIBLE);
            tvRedPacketMoney.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.red_packet_icon, 0, 0, 0);
            tvRedPacketMoney.setText(User.getPriceStyle(redPacket.getMoney(), ""));
            tvRedPacketMoney.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
    }


    //获取指定id的地址信息
    private Address getAddressInfo(List<Address> curList) {
        // Linear search of the returned list for the current addressId. It returns null when no
        // entry matches, and setAddress then treats the address as missing.
        for (int i = 0; i < curList.size(); i++) {
            if (addressId.equals(curList.get(i).getId())) {
                return curList.get(i);
            }
        }
        return null;
    }

    //获取可选时间列表
    private void loadServicePeriod() {
        // Fetches the merchant's bookable days and the two time lists, then opens the picker. On
        // error nothing happens, and the shown time stays as it was.
        enqueue(createCallService(LifeService.class).servicePeriod(subjectId), new RetrofitCallbackListener<ServicePeriod>() {
            @Override
            public void onSuccess(Call<ServicePeriod> call, ServicePeriod result) {
                ServicePeriod.DataBean bean = result.getData();
                pickTime(bean.getDays(), bean.getTimeZero(), bean.getTimeNormal());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 选择预约时间
     */
    private void pickTime(List<String> dateList, List<String> timeZeroList, List<String> timeNormalList) {
        // The chosen date and hour replace serverDate and serverTime, which createOrderInfoJson
        // reads at submit.
        DateTimePickerDialog dialog = new DateTimePickerDialog(this, dateList, timeZeroList, timeNormalList);
        dialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {

            @Override
            public void OnDateTimeSet(AlertDialog dialog, String date, String hours) {
                serverDate = date;
                serverTime = hours;
                tvOrderServiceTime.setText(date + "  " + hours);
            }

        });
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request codes started from onClick. 1991 reloads the invoice settings
        // whatever the result code is, and through getMyInvoice(false) it refreshes only the
        // title.
        switch (requestCode) {
            case 1991://设置发票
                getMyInvoice(false);
                break;
            case 1992://我的地址
                // RESULT_OK returns the chosen address in "bean"; result 2 returns the whole list
                // in "beanList", and the current id is looked up again.
                if (resultCode == RESULT_OK) {
                    address = (Address) data.getSerializableExtra("bean");
                    setAddress();
                } else if (resultCode == 2) {
                    List<Address> curList = (List<Address>) data.getSerializableExtra("beanList");
                    address = getAddressInfo(curList);
                    setAddress();
                }
                break;
            case 1993:
                // Result code 100 carries the edited message back under the same ECONTENT key it
                // was sent with.
                if (resultCode == 100 && data != null) {
                    tvOrderLeaveMsg.setText(data.getStringExtra("ECONTENT"));
                }
                break;
            case 1994:
                // Result 1 replaces the packet with the one picked and result 2 clears it. Both
                // recompute needMoney and the shown amount through setRedPacket.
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
            case 1996:
                // Request 1996 returns a new contact name and phone. The phone replaces the value
                // sent in the order while the chosen address stays as it was.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    orderName.setText(data.getStringExtra("name"));
                    phone = data.getStringExtra("phone");
                    orderPhone.setText(phone);
                }
                break;
        }
    }

    //获取发票信息
    private void getMyInvoice(final boolean initial) {
        // Company orders ask for the enterprise admin's invoice settings, and other orders pass
        // null. initial chooses between building the whole invoice section and refreshing only the
        // title.
        enqueue(createCallService(EnterpriseService.class).myInvoice(isCompanyOrder() ? user.getEnterpriseAdminId() : null), new RetrofitCallbackListener<InvoiceResp>() {
            @Override
            public void onSuccess(Call<InvoiceResp> call, InvoiceResp result) {
                invoice = result.data;
                if (initial) {
                    setBillView();
                } else {
                    setVoice();
                }
            }

            @Override
            public void onError(String msg) {
                setBillView();
            }
        });
    }

    //根据情况设置发票信息
    private void setVoice() {
        // Does nothing until invoice is loaded. Company orders hide the arrow and the set link,
        // matching onClick ignoring that row for them. Other orders show the arrow and, when no
        // ordinary title exists, the set link with a hint.
        if (invoice != null) {
            if (isCompanyOrder()) {
                ivBillArrow.setVisibility(View.GONE);
                tvInvoiceSet.setVisibility(View.GONE);

                if (TextUtils.isEmpty(invoice.enterpriseNameNormal)) {
                    tvInvoiceName.setHint("企业未设置开票信息，无法开票，请联系企业先设置开票信息");
                }
            } else {
                ivBillArrow.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(invoice.enterpriseNameNormal)) {
                    tvInvoiceSet.setVisibility(View.VISIBLE);
                    tvInvoiceName.setHint("您还未设置开票信息");
                } else {
                    tvInvoiceSet.setVisibility(View.GONE);
                }
            }

            // The title text follows billType: ordinary shows enterpriseNameNormal and special
            // shows enterpriseNameSpecial, for company and personal orders alike. billType 0 keeps
            // the previous text.
            if (billType == 1) { //普通发票
                if (isCompanyOrder()) {
                    tvInvoiceName.setText(invoice.enterpriseNameNormal);
                } else {
                    tvInvoiceName.setText(invoice.enterpriseNameNormal);
                }
            } else if (billType == 2) { //增值发票
                if (isCompanyOrder()) {
                    tvInvoiceName.setText(invoice.enterpriseNameSpecial);
                } else {
                    tvInvoiceName.setText(invoice.enterpriseNameSpecial);
                }
            }
        }
    }

    /**
     * Company orders are those whose merchant bean has subHandle 2. The company-specific branches
     * call this method or compare subHandle directly.
     */
    private boolean isCompanyOrder() {
        return bean.getSubHandle() == 2;
    }
}
