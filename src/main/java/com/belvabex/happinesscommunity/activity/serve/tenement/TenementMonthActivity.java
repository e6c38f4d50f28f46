/*
 * Shows a year's property bills grouped by fee item, with each item listing its months and a
 * checkbox per month, and keeps a running count and total of the selected months. Intent extras
 * seed the counts, the fee-type index and, optionally, a list of months from an earlier visit.
 * Without that list the months are fetched from the service, and picking a fee type in the
 * drop-down popup fetches them again with everything selected. Selection lives on the bean objects
 * in topList, chooseNum, allNum and addPrice mirror it, and setChoose redraws the footer and the
 * header check icon after each change. The pay button returns the counts, total, list and type
 * index to the caller as the activity result.
 */
package com.belvabex.happinesscommunity.activity.serve.tenement;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.TenementMonthBean;
import com.belvabex.happinesscommunity.entity.TenementProductBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.MaxListView;
import com.belvabex.happinesscommunity.widget.NoScrollListView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class TenementMonthActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.lst)
    ListView lst;
    @Bind(R.id.tx_chooseChild)
    TextView txChooseChild;
    @Bind(R.id.tx_needPay)
    TextView txNeedPay;
    @Bind(R.id.img_check)
    ImageView imgCheck;
    @Bind(R.id.tx_goPay)
    TextView tx_goPay;
    private String barTitle;
    /**
     * Reused for the incoming extras, the result intent and the intent for the detail page.
     */
    private Intent in;

    /**
     * Sum of totalPrice over the selected months, shown in the footer.
     */
    private double addPrice = 0.0;
    /**
     * chooseNum counts selected months, allNum counts all months, and typePsi is the index of the
     * chosen fee type in screenLst.
     */
    private int chooseNum = 0, allNum = 0,typePsi = -1;
    DecimalFormat decimalFormat;
    private ListCommonAdapter listCommonAdapter,secCommonAdapter;
    private List<TenementMonthBean.DataBean> topList;
    private int year;
    private PopupWindow popupWindow;
    private ListCommonAdapter screenAdapter;
    private List<TenementProductBean.DataBean> screenLst;

    @Override
    protected int getLayoutId() {
        return R.layout.tenement_month_activity;
    }

    @Override
    protected void init() {
        getFromData();
        StyleUtil.titleBackKey(this,barTitle);
        // Always two decimals: 5 formats as "5.00" and 0.5 as "0.50".
        decimalFormat = new DecimalFormat("#0.00");
        tx_goPay.setText("选好了");
        txNeedPay.setText(Html.fromHtml("<font color=#666666>合计：</font>"
                + "<font color=#ff6e0b>\u00a50.00</font>"));
        // setData must run before getData, because getData clears and fills topList and notifies
        // the adapter, both of which setData creates.
        setData();
        getData();
        initPopWin();
    }

    private void getFromData() {
        in = getIntent();
        barTitle = in.getStringExtra("title") + "明细";
        allNum = in.getIntExtra("typeNeedPayNum", 0);
        chooseNum = in.getIntExtra("chooseNum", 0);
        addPrice = in.getDoubleExtra("addPrice", 0.0);
        year = in.getIntExtra("year",0);
        // Defaults to 0, so the first fee type is treated as selected when the extra is absent.
        typePsi = in.getIntExtra("typePsi",0);
    }

    private void initPopWin() {
        View view = getLayoutInflater().inflate(R.layout.list_tenement_screen, null);
        MaxListView screenListView = (MaxListView) view.findViewById(R.id.screen_list);
        // Caps the popup list height at the screen_list_max_height dimension.
        screenListView.setListViewHeight(getResources().getDimensionPixelOffset(R.dimen.screen_list_max_height));
        screenLst = new ArrayList<>();
        screenAdapter = new ListCommonAdapter<TenementProductBean.DataBean>(this, screenLst,
                R.layout.item_screen_tenement) {
            @Override
            public void convert(ListCommonViewHolder helper, TenementProductBean.DataBean item, int position) {
                ((TextView)helper.getView(R.id.tx_screen)).setText(item.getName());
                helper.getView(R.id.img_check).setVisibility(item.isChoose()?View.VISIBLE:View.GONE);
            }
        };
        screenListView.setAdapter(screenAdapter);
        screenListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Unmarks the previously chosen type so only one row shows its check.
                if(typePsi >= 0){
                    screenLst.get(typePsi).setChoose(false);
                }
                screenLst.get(i).setChoose(true);
                screenAdapter.notifyDataSetChanged();
                typePsi = i;
                // Fetches the months again for the picked fee code with selectAll true, so the new
                // list starts fully selected.
                searchMonthData(screenLst.get(i).getCode(),true);
                popupWindow.dismiss();
            }
        });
        // Tapping the area outside the list closes the popup without changing the type.
        view.findViewById(R.id.view_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @OnClick({R.id.tx_goPay, R.id.img_check, R.id.ler_back, R.id.ler_save})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_check:
                // The header icon toggles: if every month is selected it clears them all,
                // otherwise it selects them all; setChooseDo recounts allNum from the list so the
                // counts stay in step with the data.
                if (chooseNum == allNum) {
                    chooseNum = 0;
                    addPrice = 0.0;
                    setChooseDo(false);
                    setChoose();
                } else {
                    chooseNum = allNum;
                    setChooseDo(true);
                    setChoose();
                }
                break;
            case R.id.tx_goPay:
                // With nothing loaded the tap is ignored and the screen stays open.
                if(topList == null || topList.size() == 0) return;
                in = new Intent();
                in.putExtra("num", chooseNum);
                // typeNeedPayNum, monthList and typePsi use the same keys that getFromData reads.
                in.putExtra("typeNeedPayNum", allNum);
                in.putExtra("money", addPrice);
                // The list carries the beans whose choose flags record which months were picked.
                in.putExtra("monthList", (Serializable) topList);
                in.putExtra("typePsi",typePsi);
                setResult(RESULT_OK, in);
                finish();
                break;
            case R.id.ler_save:
                // Fee types are fetched only while screenLst is empty; the popup opens right away
                // and fills in when the request returns.
                if (screenLst.size() == 0) {
                    showLoading();
                    getTenementType();
                }
                popupWindow.showAsDropDown(view);
                break;
        }
    }

    private void getTenementType() {
        HashMap<String,String> map =new HashMap<>();
        map.put("billYear",year+"");
        enqueue(createCallService(ServiceService.class).getTenementType(map),
                new RetrofitCallbackListener<TenementProductBean>() {
                    @Override
                    public void onSuccess(Call<TenementProductBean> call, TenementProductBean tenementMonthBean) {
                        misLoading();
                        // When the service returns no types, screenLst stays empty, so the next
                        // tap on save fetches again.
                        if(tenementMonthBean.getData() == null || tenementMonthBean.getData().size() == 0) return;
                        // Marks the type at typePsi only when it lies within the returned list;
                        // otherwise no type is marked.
                        if(tenementMonthBean.getData().size()>typePsi){
                            tenementMonthBean.getData().get(typePsi).setChoose(true);
                        }
                        screenLst.addAll(tenementMonthBean.getData());
                        screenAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                        misLoading();
                    }
                });
    }

    private void getData() {
        // A list passed back from an earlier visit is shown as it is instead of being fetched.
        List<TenementMonthBean.DataBean> getList = (List<TenementMonthBean.DataBean>) in.getSerializableExtra("monthList");
        if (getList == null) {
            // "0" is sent as the fee code on first load, and typePsi is set to 0 to match.
            searchMonthData("0",false);
            typePsi = 0;
        }else {
            topList.clear();
            topList.addAll(getList);
            // A chooseNum of 0 clears every flag, and a chooseNum equal to allNum sets every flag;
            // any other count keeps the flags from the passed list along with the passed count and
            // total.
            if (chooseNum == 0) {
                setChooseDo(false);
            }else if(chooseNum == allNum){
                setChooseDo(true);
            }
            setChoose();
        }
    }

    private void setData() {
        topList = new ArrayList<>();
        listCommonAdapter = new ListCommonAdapter<TenementMonthBean.DataBean>(this, topList, R.layout.item_tenement_month) {
            @Override
            public void convert(ListCommonViewHolder helper, final TenementMonthBean.DataBean item, int position) {
                TextView tx_type = (TextView) helper.getView(R.id.tx_type);
                TextView tx_address = (TextView) helper.getView(R.id.tx_address);
                NoScrollListView lst_average = (NoScrollListView) helper.getView(R.id.lst_average);
                tx_type.setText("" + item.getItem());
                tx_address.setText("" + item.getItemAddress());
                // Rows with no month list show no months.
                if(item.getBillMonthList() != null) {
                    // A new inner adapter is built over the row's month list each time a row is
                    // bound.
                    secCommonAdapter = new ListCommonAdapter<TenementMonthBean.DataBean.BillMonthListBean>(TenementMonthActivity.this, item.getBillMonthList(), R.layout.item_month) {
                        @Override
                        public void convert(ListCommonViewHolder helper, final TenementMonthBean.DataBean.BillMonthListBean item, int position) {
                            TextView tx_month = (TextView) helper.getView(R.id.tx_month);
                            ImageView img_check = (ImageView) helper.getView(R.id.img_check);
                            TextView tx_price = (TextView) helper.getView(R.id.tx_price);
                            tx_month.setText("" + item.getBillMonth());
                            tx_price.setText(getResources().getString(R.string.rmb)
                                    + decimalFormat.format(item.getTotalPrice()));
                            if (item.isChoose()) {
                                img_check.setImageResource(R.mipmap.check_theme);
                            } else {
                                img_check.setImageResource(R.mipmap.un_check_gray);
                            }
                            img_check.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Flips one month and moves the count and total by its price,
                                    // e.g. a total of 100.00 becomes 70.00 when a 30.00 month is
                                    // unchecked, and the count drops by one.
                                    if (item.isChoose()) {
                                        addPrice = Utils.SubtractTwoValue(addPrice, item.getTotalPrice());
                                        chooseNum -= 1;
                                    } else {
                                        addPrice = Utils.AddTwoValue(addPrice, item.getTotalPrice());
                                        chooseNum += 1;
                                    }
                                    item.setChoose(!item.isChoose());
                                    // setChoose redraws the outer list, which rebuilds the inner
                                    // rows with the new flag, and updates the header icon.
                                    setChoose();
                                }
                            });
                        }
                    };
                    lst_average.setAdapter(secCommonAdapter);
                    lst_average.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            in = new Intent(TenementMonthActivity.this, TenementOrderDetail.class);
                            in.putExtra("bean", (Serializable)item.getBillMonthList().get(i));
                            in.putExtra("item",item.getItem());
                            qStartActivity(in);
                        }
                    });
                }
            }
        };
        lst.setAdapter(listCommonAdapter);
    }

    private void setChooseDo(boolean isCheckAll) {
        // Recounts from scratch: with two rows holding 3 and 2 months, allNum becomes 5;
        // isCheckAll true gives chooseNum 5 and the sum of all five prices, while false gives 0
        // and 0.00.
        allNum = 0;
        chooseNum = 0;
        addPrice = 0.0;
        int len = topList.size();
        for (int i = 0; i < len; i++) {
            List<TenementMonthBean.DataBean.BillMonthListBean> payList = topList.get(i).getBillMonthList();
            // Rows without a month list are skipped.
            if (payList == null) continue;
            int lenj = payList.size();
            for (int j = 0; j < lenj; j++) {
                payList.get(j).setChoose(isCheckAll);
                allNum += 1;
                if(isCheckAll){
                    chooseNum += 1;
                    addPrice = Utils.AddTwoValue(payList.get(j).getTotalPrice(),addPrice);
                }
            }
        }
    }

    private void setChoose() {
        txChooseChild.setText("已选" + chooseNum + "项");
        txNeedPay.setText(Html.fromHtml("<font color=#666666>合计：</font>"
                + "<font color=#ff6e0b>" + getResources().getString(R.string.rmb)
                + decimalFormat.format(addPrice) + "</font>"));
        listCommonAdapter.notifyDataSetChanged();
        // allNum != 0 keeps the header unchecked when there are no months, because 0 == 0 would
        // otherwise show it as checked.
        if (chooseNum == allNum && allNum != 0) {
            imgCheck.setImageResource(R.mipmap.check_theme);
        } else {
            imgCheck.setImageResource(R.mipmap.un_check_gray);
        }
    }

    private void searchMonthData(String code,final boolean selectAll) {
        showLoading();
        HashMap<String,String> map = new HashMap<>();
        map.put("billYear",year+"");
        // An empty code leaves feeItemCode out of the request.
        if(!TextUtils.isEmpty(code)){
            map.put("feeItemCode",code);
        }
        // Takes the enterprise id from the user held in DataCacheManager.
        map.put("enterpriseId",DataCacheManager.getInstance().getUser().getEnterpriseId());
        enqueue(createCallService(ServiceService.class).getPayMonthInfo(map),
                new RetrofitCallbackListener<TenementMonthBean>() {
                    @Override
                    public void onSuccess(Call<TenementMonthBean> call, TenementMonthBean tenementMonthBean) {
                        misLoading();
                        topList.clear();
                        if(tenementMonthBean.getData()!=null && tenementMonthBean.getData().size()>0){
                            topList.addAll(tenementMonthBean.getData());
                            listCommonAdapter.notifyDataSetChanged();
                            // Selects everything when all months were selected before the refresh
                            // (e.g. both counts 0 on first load) or when called from the type
                            // filter; otherwise the new beans keep the flags they arrived with.
                            if (chooseNum == allNum || selectAll) {
                                setChooseDo(true);
                                setChoose();
                            }
                        }else {
                            topList.clear();
                            listCommonAdapter.notifyDataSetChanged();
                            setChooseDo(false);
                            setChoose();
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
