/*
 * Shows the details of one bill. init takes the bill id from the launching intent, and
 * getBillDetail fetches the bill through MineService behind a progress dialog. On success the
 * result is stored in bean and setData runs; it fills the rows shared by all bills, then picks a
 * setter by bean's type. The consumption setter branches again on the special type to a per-kind
 * setter. Each setter reads the shared bean and changes only row text, labels and visibility, so
 * each depends on setData having checked bean first.
 */
package com.belvabex.happinesscommunity.activity.mine.bill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.BillDetail;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.ProgressDialogUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.LRTextView;

import java.util.List;

import retrofit2.Call;

public class BillDetailActivity extends BaseActivity {


    public static final int RECHARGE = 1;//充值
    public static final int CONSUMPTION = 2;//消费
    public static final int REFUND = 3;//退款
    /**
     * Intent extra key under which the caller passes the bill id; init reads it as a String.
     */
    public static final String BILL_ID = "billId";


    @Bind(R.id.tv_change_money)
    TextView tvChangeMoney;
    @Bind(R.id.lr_bill_type)
    LRTextView lrBillType;
    @Bind(R.id.lr_bill_time)
    LRTextView lrBillTime;
    @Bind(R.id.lr_bill_pay_type)
    LRTextView lrBillPayType;
    @Bind(R.id.lr_bill_balance)
    LRTextView lrBillBalance;
    @Bind(R.id.lr_bill_refund_action)
    LRTextView lrBillRefundAction;
    @Bind(R.id.lr_bill_refund_action_person)
    LRTextView lrBillRefundActionPerson;
    @Bind(R.id.lr_bill_order_id)
    LRTextView lrBillOrderId;
    @Bind(R.id.lr_bill_server_name)
    LRTextView lrBillServerName;
    @Bind(R.id.lr_bill_product_detail)
    LRTextView lrBillProductDetail;
    @Bind(R.id.lr_bill_content_type)
    LRTextView lrBillContentType;
    @Bind(R.id.lr_bill_pay_detail)
    LRTextView lrBillPayDetail;
    @Bind(R.id.lv_content_group)
    LinearLayout lvContentGroup;
    @Bind(R.id.lr_bill_address)
    LRTextView lrBillAddress;
    @Bind(R.id.lv_bill_all)
    LinearLayout lvBillAll;

    /**
     * Bill id taken from the intent and sent unchanged in the request; it is null when the extra
     * was not supplied.
     */
    private String id;
    /**
     * Payload of the successful response; it is null until the request succeeds, and the setters
     * below dereference it without checking.
     */
    private BillDetail.DataBean bean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void init() {
        StyleUtil.init(this, "账单详情");

        // The id must be read before getBillDetail runs, because the request sends it.
        id = getIntent().getStringExtra(BILL_ID);

        getBillDetail();
    }

    /**
     * 获取账单详情
     */
    private void getBillDetail() {
        ProgressDialogUtils.show(this);
        // Both callbacks dismiss the dialog shown above. The error path leaves bean null and calls
        // nothing else, so the rows keep whatever the layout gives them.
        enqueue(createCallService(MineService.class).getBillDetail(id), new RetrofitCallbackListener<BillDetail>() {

            @Override
            public void onSuccess(Call<BillDetail> call, BillDetail result) {
                ProgressDialogUtils.dismiss();
                bean = result.getData();
                setData();
            }

            @Override
            public void onError(String msg) {
                ProgressDialogUtils.dismiss();
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {

        // A null payload hides the whole content container; INVISIBLE keeps its space in the
        // layout, unlike GONE.
        if (bean == null) {
            lvBillAll.setVisibility(View.INVISIBLE);
            return;
        }

        tvChangeMoney.setText(bean.getMoneyChangeStr());

        //账单时间
        lrBillTime.setTvRight(bean.getIntime());

        // A type outside the three constants matches no case, so only the amount and the time are
        // filled before the container is shown.
        switch (bean.getType()) {
            case RECHARGE:
                setRechargeView();
                break;

            case CONSUMPTION:
                setConsumption();
                break;

            case REFUND:
                setRefundView();
                break;
        }

        // Reached for every non-null bean, including types that have no matching setter.
        lvBillAll.setVisibility(View.VISIBLE);
    }

    /**
     * 设置充值信息
     */
    private void setRechargeView() {
        lrBillType.setTvRight("充值");
        // The pay-type row is relabelled because, for a recharge, it shows where the money came
        // from rather than how it was paid.
        lrBillPayType.setTvLeft("来源");
        lrBillPayType.setTvRight(bean.getPayType(mContext));
        lrBillBalance.setTvRight(StringUtils.withMoney(bean.getMoney()));

        // Only special type 34 goes to setHeadhunter, the same setter that consumption case 23
        // uses; any other value hides lvContentGroup.
        if (bean.getSpecialType() == 34) {
            setHeadhunter();
        } else {
            lvContentGroup.setVisibility(View.GONE);
        }

    }

    /**
     * 设置消费信息
     */
    private void setConsumption() {
        lrBillType.setTvRight("消费");
        lrBillPayType.setTvLeft("支付方式");

        // Only the first list entry is used, both for the payer row and for setProperty. It stays
        // null when the list has no data, and both uses allow for that.
        BillDetail.DataBean.ListBean listBean = null;
        if (CollectionUtils.hasData(bean.getList())) {
            listBean = bean.getList().get(0);
        }

        //支付方式
        lrBillPayType.setTvRight(bean.getPayType(mContext));
        //余额
        if (bean.getMoneyType() == 5) {
            // The balance row is shown only when the money type equals 5; any other money type
            // removes it with GONE, so it takes no space.
            lrBillBalance.setTvRight(StringUtils.withMoney(bean.getMoney()));
        } else {
            lrBillBalance.setVisibility(View.GONE);
        }

        //付款人信息,仅在身份类型为1时显示
        if (listBean != null && listBean.getIdentity() == 1) {
            lrBillRefundActionPerson.setVisibility(View.VISIBLE);
            lrBillRefundActionPerson.setTvRight(listBean.getPayUserName()
                    + "\n" + listBean.getPayUserPhone());
        } else {
            lrBillRefundActionPerson.setVisibility(View.GONE);
        }

        // Each case first relabels the order-id row, then hands off to a setter that fills the
        // rest. A special type matching none of these cases leaves the order, merchant and detail
        // rows as the layout defines them.
        switch (bean.getSpecialType()) {
            //挂账
            case 23:
                lrBillOrderId.setTvLeft("付款单号");
                setHeadhunter();
                break;
            //订单
            case 21:
                lrBillOrderId.setTvLeft("订单号");
                setOrderBill();
                break;
            //扫码支付
            case 24:
                lrBillOrderId.setTvLeft("付款单号");
                setScanPayView();
                break;
            //车位
            case 45:
                lrBillOrderId.setTvLeft("付款单号");
                setCarView();
                break;
            //物业费
            case 43:
                lrBillOrderId.setTvLeft("付款单号");
                setProperty(listBean);
                break;
            //场地
            case 46:
                lrBillOrderId.setTvLeft("付款单号");
                setPlaceView();
                break;
        }
    }


    /**
     * 订单详情
     */
    private void setOrderBill() {
        //订单号
        lrBillOrderId.setTvRight(bean.getSerialNumber());
        //商家名
        lrBillServerName.setTvRight(bean.getSubName());
        //商品列表
        List<BillDetail.DataBean.ItemListBean> list = bean.getItemList();
        // Items are separated by a blank line: the first has no prefix and each later one starts
        // with two newlines. With item A (price 3, unit /kg, 2 pieces) followed by item B, the
        // text reads A, then ￥3/kg x2, then an empty line, then B's two lines. When hasData is
        // false, the row's text is left unchanged.
        if (CollectionUtils.hasData(list)) {
            String s = "";
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    s += list.get(i).getItemName()
                            + "\n￥" + list.get(i).getItemPrice() + list.get(i).getItemUnit()
                            + " x" + list.get(i).getItemNum();
                } else {
                    s += "\n\n" + list.get(i).getItemName()
                            + "\n￥" + list.get(i).getItemPrice() + list.get(i).getItemUnit()
                            + " x" + list.get(i).getItemNum();
                }
            }
            lrBillProductDetail.setTvRight(s);
        }
    }


    /**
     * 车位详情
     */
    private void setCarView() {
        //订单号
        lrBillOrderId.setTvRight(bean.getSerialNumber());
        //商家名
        lrBillServerName.setTvRight(bean.getSubName());

        List<BillDetail.DataBean.PlaceItem> list = bean.getPlaceList();
        // Each parking entry becomes three lines: the car number, then the cost with its billing
        // unit and quantity, then the start~end period. For cost 100, menu type 2 and buy count 3,
        // the middle line is 100元/月 x3. Entries are separated by a blank line.
        if (CollectionUtils.hasData(list)) {
            String s = "";
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    s += list.get(i).getCarNum()
                            + "\n" + list.get(i).getMenuCost()
                            + getMenuType(list.get(i).getMenuType())
                            + " x" + list.get(i).getBuyNum()
                            + "\n" + list.get(i).getStartTime() + "~" + list.get(i).getEndTime();
                } else {
                    s += "\n\n" + list.get(i).getCarNum()
                            + "\n" + list.get(i).getMenuCost()
                            + getMenuType(list.get(i).getMenuType())
                            + " x" + list.get(i).getBuyNum()
                            + "\n" + list.get(i).getStartTime() + "~" + list.get(i).getEndTime();
                }
            }
            lrBillProductDetail.setTvRight(s);
        }
    }


    /**
     * 场地订单详情
     */
    private void setPlaceView() {
        //订单号
        lrBillOrderId.setTvRight(bean.getSerialNumber());
        //商家名
        lrBillServerName.setTvRight(bean.getSubName());

        List<BillDetail.DataBean.ListBean> list = bean.getList();
        // The address is written only for the first entry. Later entries add just their date, time
        // span and price lines after a single newline, so every slot appears under the first
        // entry's address.
        if (CollectionUtils.hasData(list)) {
            String detail = "";
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    detail += list.get(i).getAddress()
                            + "\n" + list.get(i).getDate()
                            + "  " + list.get(i).getBegin() + "-" + list.get(i).getEnd()
                            + "\n" + list.get(i).getPrice() + "元/小时"
                            + "  x" + list.get(i).getTimeCount();
                } else {
                    detail += "\n" + list.get(i).getDate()
                            + "  " + list.get(i).getBegin() + "-" + list.get(i).getEnd()
                            + "\n" + list.get(i).getPrice() + "元/小时"
                            + "  x" + list.get(i).getTimeCount();
                }
            }
            lrBillProductDetail.setTvRight(detail);
        }
    }

    /**
     * 扫码支付
     */
    private void setScanPayView() {
        //订单号
        lrBillOrderId.setTvRight(bean.getSerialNumber());
        //商家名
        lrBillServerName.setTvRight(bean.getShopName());

        // Scan payments list no products, so the detail row is removed; the merchant row uses
        // shopName instead of subName.
        lrBillProductDetail.setVisibility(View.GONE);
    }

    /**
     * 物业费订单详情
     */
    private void setProperty(BillDetail.DataBean.ListBean listBean) {
        //订单号
        lrBillOrderId.setTvRight(bean.getSerialNumber());

        // Property fees swap the merchant and product rows for the content-type, address and
        // pay-detail rows.
        lrBillServerName.setVisibility(View.GONE);
        lrBillProductDetail.setVisibility(View.GONE);

        //设置显示布局
        lrBillContentType.setVisibility(View.VISIBLE);
        lrBillAddress.setVisibility(View.VISIBLE);
        lrBillPayDetail.setVisibility(View.VISIBLE);

        // With no first list entry, the three rows are still made visible but keep whatever text
        // they already had.
        if (listBean != null) {
            lrBillContentType.setTvRight(listBean.getItem());
            lrBillAddress.setTvRight(listBean.getAddress());

            List<BillDetail.DataBean.ListBean.MonthListBean> monthListBeen = listBean.getMonthList();
            String month = "";
            // Produces one line per month entry, each in the form year年month月 ￥total. Lines are
            // joined by a single newline, with no newline before the first.
            for (int i = 0; i < monthListBeen.size(); i++) {
                if (i == 0) {
                    month += monthListBeen.get(i).getBillYear() + "年" + monthListBeen.get(i).getBillMonth()
                            + "月 ￥" + monthListBeen.get(i).getTotalPrice();
                } else {
                    month += "\n" + monthListBeen.get(i).getBillYear() + "年" + monthListBeen.get(i).getBillMonth()
                            + "月 ￥" + monthListBeen.get(i).getTotalPrice();
                }
            }
            lrBillPayDetail.setTvRight(month);
        }
    }

    /**
     * 设置挂账
     */
    private void setHeadhunter() {
        //订单号
        lrBillOrderId.setTvRight(bean.getSerialNumber());

        // Shared by recharge special type 34 and consumption case 23. It relabels the address and
        // pay-detail rows so that they show the enterprise name and the payee.
        lrBillServerName.setVisibility(View.GONE);
        lrBillProductDetail.setVisibility(View.GONE);

        //设置显示布局
        lrBillContentType.setVisibility(View.VISIBLE);
        lrBillAddress.setVisibility(View.VISIBLE);
        lrBillAddress.setTvLeft("企业名称：");
        lrBillAddress.setTvRight(bean.getEnterpriseName());
        lrBillPayDetail.setVisibility(View.VISIBLE);
        lrBillPayDetail.setTvLeft("收款人");
        lrBillPayDetail.setTvRight(bean.getUserName());

        lrBillContentType.setTvRight(bean.getRefundReason());
    }


    /**
     * 设置退款类型
     */
    private void setRefundView() {
        lrBillType.setTvRight("退款");

        lrBillPayType.setTvLeft("来源");
        lrBillPayType.setTvRight(bean.getPayType(mContext));
        lrBillBalance.setTvRight(StringUtils.withMoney(bean.getMoney()));

        // The refund-reason row is made visible only here; String.valueOf turns whatever
        // getRefundReason returns into text.
        lrBillRefundAction.setVisibility(View.VISIBLE);
        lrBillRefundAction.setTvRight(String.valueOf(bean.getRefundReason()));

        //订单号
        lrBillOrderId.setTvRight(bean.getSerialNumber());
        //商家名
        lrBillServerName.setTvRight(bean.getSubName());

        //商品列表
        List<BillDetail.DataBean.ItemListBean> list = bean.getItemList();
        // Unlike setOrderBill, this checks only for null and joins items with a single newline. An
        // empty list therefore sets an empty string, and items follow each other without a blank
        // line.
        if (list != null) {
            String s = "";

            for (int i = 0; i < bean.getItemList().size(); i++) {
                if (i == 0) {
                    s += bean.getItemList().get(i).getItemName()
                            + "\n￥" + bean.getItemList().get(i).getItemPrice()
                            + bean.getItemList().get(i).getItemUnit()
                            + " x" + bean.getItemList().get(i).getItemNum();
                } else {
                    s += "\n" + bean.getItemList().get(i).getItemName()
                            + "\n￥" + bean.getItemList().get(i).getItemPrice()
                            + bean.getItemList().get(i).getItemUnit()
                            + " x" + bean.getItemList().get(i).getItemNum();

                }
            }

            lrBillProductDetail.setTvRight(s);
        }
    }


    /**
     * 获取车位计费方式
     *
     * @param type 计费方式
     * @return 车位计费方式
     */
    private String getMenuType(int type) {
        // Maps billing types 1, 2 and 3 to free, per month and per year. Any other value returns
        // the empty string, so setCarView prints the cost with no unit.
        String s = "";
        switch (type) {
            case 1:
                s = "免费";
                break;
            case 2:
                s = "元/月";
                break;
            case 3:
                s = "元/年";
                break;
        }
        return s;
    }

}
