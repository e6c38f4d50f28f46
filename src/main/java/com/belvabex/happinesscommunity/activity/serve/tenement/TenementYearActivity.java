/*
 * Shows a tenant's property fees grouped by year and lets the user pick whole years, or single
 * months through TenementMonthActivity, then submits the picked bills as an order. getData loads
 * the year list, stores the totals allNum and allPrice, and resets the selection. A row's check,
 * the select-all check and the month screen's result each change the per-year prepare fields
 * together with the running totals chooseNum and addPrice, then call setCheckAll to redraw. goPay
 * turns the selection into year and bill-id lists, posts the order, and opens TenementPayActivity
 * with request code 102, whose result reloads the data.
 */
package com.belvabex.happinesscommunity.activity.serve.tenement;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.PaymentBean;
import com.belvabex.happinesscommunity.entity.TenementMonthBean;
import com.belvabex.happinesscommunity.entity.TenementPayOrderBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class TenementYearActivity extends BaseActivity {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.img_check)
    ImageView imgCheck;
    @Bind(R.id.tx_chooseChild)
    TextView txChooseChild;
    @Bind(R.id.tx_needPay)
    TextView txNeedPay;
    @Bind(R.id.tx_address)
    TextView txAddress;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @Bind(R.id.load_view)
    LoadView load_view;


    /**
     * The adapter keeps a reference to yearPaymentBeanList, so getData clears and refills that
     * same list instead of replacing it.
     */
    private RecycleCommonAdapter recycleCommonAdapter;
    private List<PaymentBean.DataBean.YearPaymentBean> yearPaymentBeanList;

    private User user;

    private DecimalFormat decimalFormat;
    private String subId;
    private String busId;

    /**
     * Running sums over all years of preparePay and preparePayNum; every path that changes an
     * item's prepare fields moves these two by the same difference.
     */
    private double addPrice=0;  //价格统计
    private int chooseNum=0;    //数量统计

    /**
     * Totals of needPayNum and needpayMoney over every year, set in getData; select-all copies
     * them into chooseNum and addPrice and compares chooseNum with allNum.
     */
    private int allNum=0;
    private double allPrice = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.tenement_year_list_activity;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "物业缴费查询");
        subId = getIntent().getStringExtra("subId");
        busId = getIntent().getStringExtra("busId");
        user = DataCacheManager.getInstance().getUser();
        // "#0.00" keeps at least one integer digit and exactly two decimals, so 0.5 prints as
        // "0.50" and 12 as "12.00".
        decimalFormat = new DecimalFormat("#0.00");

        // Shows a zero total before the first response arrives.
        txNeedPay.setText(Html.fromHtml("<font color=#666666>合计：</font><font color=#ff6e0b>" + "¥0.00" + "</font>"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        yearPaymentBeanList=new ArrayList<>();
        // convert sets every visual state on each bind, both branches of each if, because recycled
        // rows keep what an earlier item set.
        recycleCommonAdapter =new RecycleCommonAdapter<PaymentBean.DataBean.YearPaymentBean>(this, yearPaymentBeanList,R.layout.tenement_year_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final PaymentBean.DataBean.YearPaymentBean item,final int position) {

                final TextView tx_payItem = (TextView) helper.getView(R.id.tx_payItem);
                TextView tx_hasPay = (TextView) helper.getView(R.id.tx_hasPay);
                TextView tx_year = (TextView) helper.getView(R.id.tx_year);
                TextView tx_detail = (TextView) helper.getView(R.id.tx_detail);
                final ImageView img_check = (ImageView) helper.getView(R.id.img_check);
                final TextView tx_payPrice = (TextView) helper.getView(R.id.tx_payPrice);
                RelativeLayout rela_detail = (RelativeLayout) helper.getView(R.id.rela_detail);
                RelativeLayout rela_payItem = (RelativeLayout) helper.getView(R.id.rela_payItem);

                // A year with nothing outstanding is greyed out and its check and detail views are
                // hidden.
                if (item.getNeedPayNum()==0){
                    tx_detail.setVisibility(View.GONE);
                    img_check.setVisibility(View.GONE);
                    tx_year.setTextColor(ContextCompat.getColor(TenementYearActivity.this, R.color.font_color_gray));
                    tx_hasPay.setBackgroundResource(R.drawable.bg_cancel_gray);
                    tx_payItem.setTextColor(ContextCompat.getColor(TenementYearActivity.this, R.color.font_color_gray));
                    rela_payItem.setClickable(false);
                    rela_detail.setClickable(false);
                } else {
                    tx_detail.setVisibility(View.VISIBLE);
                    img_check.setVisibility(View.VISIBLE);
                    tx_year.setTextColor(ContextCompat.getColor(TenementYearActivity.this, R.color.font_color_black));
                    tx_hasPay.setBackgroundResource(R.drawable.bg_cancel_theme);
                    tx_payItem.setTextColor(ContextCompat.getColor(TenementYearActivity.this, R.color.font_color_black));
                    rela_detail.setClickable(true);
                    rela_payItem.setClickable(true);
                }

                // The gap between the item's year and the current calendar year picks the title: a
                // gap of -1, 0 or 1 adds a relative word before the year, any other gap shows only
                // the year. The title is stored on the item so clickItem can pass it on.
                switch (item.getYear()- Calendar.getInstance().get(Calendar.YEAR)){
                    case -1:
                        item.setYearTitle("去年" + "-" + item.getYear() + "年");
                        break;
                    case 0:
                        item.setYearTitle("今年" + "-" + item.getYear() + "年");
                        break;
                    case 1:
                        item.setYearTitle("明年" + "-" + item.getYear() + "年");
                        break;
                    default:
                        item.setYearTitle(item.getYear()+"年");
                        break;
                }
                tx_year.setText(item.getYearTitle());

                // A chosen year shows outstanding and selected counts plus its subtotal
                // preparePay; an unchosen one shows the outstanding count, or the paid-off text
                // when needPayNum is 0.
                if (item.isChoose()) {
                    tx_payItem.setText(String.format("待缴：%s项  已选：%s项", item.getNeedPayNum(), item.getPreparePayNum()));
                    tx_payPrice.setVisibility(View.VISIBLE);
                    tx_payPrice.setText(Html.fromHtml("<font color=#666666>合计：</font><font color=#ff6e0b>" + "¥" + decimalFormat.format(item.getPreparePay()) + "</font>"));
                    img_check.setImageResource(R.mipmap.check_theme);
                } else {
                    tx_payPrice.setVisibility(View.GONE);
                    img_check.setImageResource(R.mipmap.un_check_gray);
                    if (item.getNeedPayNum()==0){
                        tx_payItem.setText("已缴清");
                    }else {
                        tx_payItem.setText(String.format("待缴：%s项", item.getNeedPayNum()));
                    }
                }

                // One listener serves both the detail and pay-item areas; it saves the row
                // position in clickPosi so onActivityResult knows which year the month result
                // belongs to.
                View.OnClickListener detailListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isFastDoubleClick()){
                            clickPosi=position;
                            clickItem(item);
                        }
                    }
                };

                rela_detail.setOnClickListener(detailListener);
                rela_payItem.setOnClickListener(detailListener);

                // Unchecking removes the year's current prepare values, which may be a partial
                // month choice, from the totals; checking adds the full amounts. Example: a year
                // owing 5 items for 500 with 2 months (200) picked, chooseNum 2, addPrice 200:
                // tapping clears it to 0 and 0, tapping again gives 5 and 500.
                img_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isFastDoubleClick()) {
                            if (item.isChoose()) {
                                item.setChoose(false);
                                chooseNum -= item.getPreparePayNum();//统计选中项目数量
                                addPrice = Utils.SubtractTwoValue(addPrice, item.getPreparePay());
                                item.setPreparePay(0);
                                item.setPreparePayNum(0);
                            } else {
                                item.setChoose(true);
                                item.setPreparePay(item.getNeedpayMoney());
                                item.setPreparePayNum(item.getNeedPayNum());
                                chooseNum += item.getPreparePayNum();//统计选中项目数量
                                addPrice = Utils.AddTwoValue(addPrice, item.getPreparePay());
                            }
                            // chooseType 0 and the cleared monthList drop any month-level choice,
                            // so the next clickItem starts from the full outstanding count.
                            item.setChooseType(0);
                            if (item.getMonthList()!=null)
                                item.getMonthList().clear();
                            setCheckAll();
                        }
                    }
                });
            }
        };

        recyclerView.setAdapter(recycleCommonAdapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes true so no loading dialog appears over the refresh
                // spinner.
                getData(true);
            }
        });

        getData(false);
    }

    /**
     * Opens the month screen only for years with outstanding items, passing the year's current
     * count, amount, month list and mode so that screen can restore the choice; the result comes
     * back under request code 101.
     */
    private void clickItem(PaymentBean.DataBean.YearPaymentBean item){
        if (item.getNeedPayNum()!=0){
            Intent in=new Intent(this,TenementMonthActivity.class);
            in.putExtra("title",item.getYearTitle());
            in.putExtra("year",item.getYear());
            // chooseType 0 means no month-level choice was made, so typeNeedPayNum is reset to the
            // full outstanding count.
            if (item.getChooseType()==0)                    //没选过(没点开选月份或者全选)
                item.setTypeNeedPayNum(item.getNeedPayNum());
            in.putExtra("typeNeedPayNum",item.getTypeNeedPayNum());  //选择的模式  总共有待缴数
            in.putExtra("addPrice",item.getPreparePay());
            in.putExtra("chooseNum",item.getPreparePayNum());

            // The month list is passed only when non-empty; otherwise the month screen gets no
            // monthList extra.
            if (item.getMonthList() != null && item.getMonthList().size() != 0) {
                in.putExtra("monthList", (Serializable) item.getMonthList());
            }
            in.putExtra("typePsi",item.getChooseType());
            startActivityForResult(in,101);
        }
    }


    /**
     * Adapter position of the year row last opened through clickItem; read in onActivityResult.
     */
    private int clickPosi;

    /**
     * Loads the payment info for the cached user's enterpriseId; the list, the totals and the
     * selection are all rebuilt from the response.
     */
    private void getData(boolean isRefresh) {
        if (!isRefresh)showLoading();

        enqueue(createCallService(ServiceService.class).getPaymentInfo(user.getEnterpriseId()), new RetrofitCallbackListener<PaymentBean>() {
            @Override
            public void onSuccess(Call<PaymentBean> call, PaymentBean paymentBean) {
                misLoading();
                swipeRefresh.setRefreshing(false);
                load_view.loadComplete();

                // On success any earlier choice is discarded: totals are recomputed and chooseNum
                // and addPrice reset. Example: years owing 3 and 2 items for 300 and 150 give
                // allNum 5 and allPrice 450.
                if (paymentBean.getData()!=null){

                    yearPaymentBeanList.clear();

                    if (paymentBean.getData().getYearPayment()!=null && paymentBean.getData().getYearPayment().size()>0){
                        yearPaymentBeanList.addAll(paymentBean.getData().getYearPayment());
                        recycleCommonAdapter.notifyDataSetChanged();
                    }else {
                        // An empty or missing year list shows the no-data placeholder instead of
                        // rows.
                        load_view.loadCompleteNoData(R.mipmap.holder_no_tenement,"暂无缴费项目");
                    }

                    allPrice=0;
                    allNum=0;
                    int len=yearPaymentBeanList.size();
                    for (int i = 0; i < len; i++) {
                        allPrice+=yearPaymentBeanList.get(i).getNeedpayMoney();
                        allNum+=yearPaymentBeanList.get(i).getNeedPayNum();
                    }
                    chooseNum=0;
                    addPrice=0;
                    setCheckAll();

                    //用户住宅地址
                    txAddress.setText(""+paymentBean.getData().getRoomDetail());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
                misLoading();
                swipeRefresh.setRefreshing(false);
                if (yearPaymentBeanList.size()==0){
                    load_view.loadCompleteNoData(R.mipmap.holder_no_tenement,"暂无缴费项目");
                }
            }
        });
    }


    /**
     * Select-all compares counts: if chooseNum differs from allNum everything is selected,
     * otherwise everything is cleared. Example: allNum 5, chooseNum 3 selects all and sets 5 and
     * allPrice. Paying needs a non-empty list and at least one chosen item; with an empty list the
     * tap does nothing.
     */
    @OnClick({
            R.id.img_check,
            R.id.tx_goPay
    })

    public void onClick(View view){
        if (!Utils.isFastDoubleClick()){
            switch (view.getId()){
                case R.id.img_check:        //全选/不全选

                    if (chooseNum!=allNum){   //全选
                        chooseNum=allNum;
                        addPrice=allPrice;
                        setChooseDo(true);
                    }else{//非全选
                        chooseNum=0;
                        addPrice=0;
                        setChooseDo(false);
                    }
                    setCheckAll();
                    break;
                case R.id.tx_goPay://结算
                    if (yearPaymentBeanList.size()!=0){
                        if (chooseNum!=0){
                            goPay();
                        }else {
                            ToastUtil.show(this,"请选择缴费项目");
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Redraws the summary bar and every row. The header check shows checked only when chooseNum
     * equals allNum and is non-zero, so an empty list never looks fully selected.
     */
    private void setCheckAll() {

        txChooseChild.setText("已选" +chooseNum+ "项");
        txNeedPay.setText(Html.fromHtml("<font color=#666666>合计：</font><font color=#ff6e0b>" + "¥" + decimalFormat.format(addPrice) + "</font>"));
        recycleCommonAdapter.notifyDataSetChanged();

        //切换状态
        if (chooseNum==allNum && chooseNum!=0){
            imgCheck.setImageResource(R.mipmap.check_theme);
        }else {
            imgCheck.setImageResource(R.mipmap.un_check_gray);
        }

    }

    /**
     * Changes only the items; the caller must set chooseNum and addPrice to match before calling
     * setCheckAll.
     */
    private void setChooseDo(boolean choose){

        int len=yearPaymentBeanList.size();
        for (int i = 0; i < len; i++) {
            PaymentBean.DataBean.YearPaymentBean yearPaymentBean=yearPaymentBeanList.get(i);
            yearPaymentBean.setChoose(choose);
            yearPaymentBean.setChooseType(0);
            if (yearPaymentBean.getMonthList()!=null)
                yearPaymentBean.getMonthList().clear();
            if (choose){
                yearPaymentBean.setPreparePay(yearPaymentBean.getNeedpayMoney());
                yearPaymentBean.setPreparePayNum(yearPaymentBean.getNeedPayNum());
            }else {
                yearPaymentBean.setPreparePay(0);
                yearPaymentBean.setPreparePayNum(0);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handled only with data and RESULT_OK; a cancelled month screen leaves the
        // selection unchanged.
        if (data!=null && resultCode== Activity.RESULT_OK)
        switch (requestCode){
            case 101:
                List<TenementMonthBean.DataBean> lst = (List<TenementMonthBean.DataBean>) data.getSerializableExtra("monthList");
                int num = data.getIntExtra("num", 0);
                double money = data.getDoubleExtra("money", 0);

                int choosePsi=data.getIntExtra("typePsi",0);

                int typeNeedPayNum=data.getIntExtra("typeNeedPayNum",0);


                if (yearPaymentBeanList!=null && lst!=null){

                    PaymentBean.DataBean.YearPaymentBean yearPaymentBean=yearPaymentBeanList.get(clickPosi);

                    if (yearPaymentBean.getMonthList()!=null)
                        yearPaymentBean.getMonthList().clear();
                    yearPaymentBean.setMonthList(lst);
                    if (num>0)
                        yearPaymentBean.setChoose(true);
                    else
                        yearPaymentBean.setChoose(false);

                    //更新选择数量
                    chooseNum=chooseNum-yearPaymentBean.getPreparePayNum()+num;
                    //更新选择价格
                    addPrice=Utils.AddTwoValue(Utils.SubtractTwoValue(addPrice,yearPaymentBean.getPreparePay()),money);

                    // These are stored after the totals update, which still needed the old
                    // preparePayNum and preparePay.
                    yearPaymentBeanList.get(clickPosi).setPreparePayNum(num);
                    yearPaymentBeanList.get(clickPosi).setPreparePay(money);
                    yearPaymentBeanList.get(clickPosi).setChooseType(choosePsi);
                    yearPaymentBeanList.get(clickPosi).setTypeNeedPayNum(typeNeedPayNum);
                    setCheckAll();
                }
                break;
            case 102:
                // Returning from the pay screen under 102 reloads the list, which also resets the
                // selection.
                swipeRefresh.setRefreshing(true);
                getData(false);
                break;
        }

    }

    /**
     * A year whose picked count equals its outstanding count is sent by year number; a partly
     * picked year is sent as the ids of its chosen month bills, read from the month list the month
     * screen returned.
     */
    private void goPay() {

        List<String> idList = new ArrayList<>();
        List<String> yearList = new ArrayList<>();

        int len=yearPaymentBeanList.size();
        for (int i = 0; i < len; i++) {
            PaymentBean.DataBean.YearPaymentBean yearPaymentBean=yearPaymentBeanList.get(i);
            if (yearPaymentBean.getPreparePayNum()>0){
                if (yearPaymentBean.getPreparePayNum()==yearPaymentBean.getNeedPayNum()){
                    yearList.add(""+yearPaymentBean.getYear());
                }else {
                    List<TenementMonthBean.DataBean> monthList = yearPaymentBean.getMonthList();

                    int lenJ = monthList.size();
                    for (int j = 0; j < lenJ; j++) {
                        TenementMonthBean.DataBean month = monthList.get(j);
                        List<TenementMonthBean.DataBean.BillMonthListBean> billMonthListBeen = month.getBillMonthList();
                        int lenZ = billMonthListBeen.size();
                        for (int z = 0; z < lenZ; z++) {
                            if (billMonthListBeen.get(z).isChoose()) {
                                idList.add(billMonthListBeen.get(z).getId());
                            }
                        }
                    }
                }
            }
        }

        // Joins with commas and no trailing separator, e.g. ids "a" and "b" become "a,b".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < idList.size(); i++) {
            if (i != 0)
                sb.append(",");
            sb.append(idList.get(i));
        }
        String ids = sb.toString();

        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < yearList.size(); i++) {
            if (i != 0)
                sb2.append(",");
            sb2.append(yearList.get(i));
        }
        String years = sb2.toString();

        showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("subId", subId);
        // totalPrice is sent as the two-decimal addPrice, the same value the summary bar shows.
        params.put("totalPrice", "" + decimalFormat.format(addPrice));
        // An empty id or year list leaves its parameter out of the request.
        if (!TextUtils.isEmpty(ids))
            params.put("idList", ids);
        if (!TextUtils.isEmpty(years))
            params.put("yearList", years);
        params.put("enterpriseId", user.getEnterpriseId());
        params.put("userId", user.getEnterpriseAdminId());

        enqueue(createCallService(ServiceService.class).commitTenementOrder(params), new RetrofitCallbackListener<TenementPayOrderBean>() {
            @Override
            public void onSuccess(Call<TenementPayOrderBean> call, TenementPayOrderBean payOrderBean) {
                misLoading();
                // A response with order data opens the pay screen under request code 102; a
                // response without data only hides the loading view.
                if (payOrderBean.getData()!=null){
                    Intent in=new Intent(TenementYearActivity.this,TenementPayActivity.class);
                    in.putExtra("bean",payOrderBean.getData());
                    in.putExtra("busId",busId);
                    startActivityForResult(in,102);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
                misLoading();
            }
        });
    }

}
