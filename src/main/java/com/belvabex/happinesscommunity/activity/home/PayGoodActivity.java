/*
 * Checkout screen for a list of goods passed in by the caller. init fills the list (each row with
 * a nested grid of chosen options), sums the total once, then asynchronously loads the user's
 * saved addresses and preselects the first. Taps on the address row, transport and note open other
 * screens with request codes 1001, 1002 and 1003, and onActivityResult writes their results into
 * address, logistic and introStr. submitOrder bundles those three values with the goods into a
 * SubmitBean, sends it as Base64-encoded JSON with the user token, and on success returns
 * RESULT_OK to the caller and closes.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.company.EnterpriseIntroduceActivity;
import com.belvabex.happinesscommunity.activity.mine.address.MineAddressActivity;
import com.belvabex.happinesscommunity.entity.Address;
import com.belvabex.happinesscommunity.entity.GoodBuyBean;
import com.belvabex.happinesscommunity.entity.MyServiceAddress;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.happinesscommunity.widget.NoScrollListView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

//支付中心
public class PayGoodActivity extends BaseActivity {

    /**
     * Stays null until loadData finds a saved address or request 1001 returns one; submitOrder
     * does not send the order while it is null.
     */
    private Address address;

    @Bind(R.id.tx_userName)
    TextView txUserName;
    @Bind(R.id.tx_userTel)
    TextView txUserTel;
    @Bind(R.id.tx_address_icon)
    TextView txAddressIcon;
    @Bind(R.id.tx_address)
    TextView txAddress;
    @Bind(R.id.linear_address)
    LinearLayout linearAddress;
    @Bind(R.id.scroll_list)
    NoScrollListView scrollList;
    @Bind(R.id.tx_pay_style)
    TextMoreLayout txPayStyle;
    @Bind(R.id.tx_yunshu)
    TextMoreLayout txYunshu;
    @Bind(R.id.tx_pay)
    TextView txPay;
    @Bind(R.id.tx_pay_money)
    TextView txPayMoney;
    @Bind(R.id.tx_introduce)
    TextMoreLayout tx_introduce;

    private ArrayList<GoodBuyBean.Data> list;
    /**
     * Default transport sent as the transit value when the user never picks one through request
     * 1002.
     */
    private String logistic = "德邦快递";
    /**
     * Note text sent with the order; it stays empty unless request 1003 returns one.
     */
    private String introStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.pay_good_activity;
    }

    @Override
    protected void init() {
        // The adapter is set before loadData because it reads the goods list that submitOrder
        // later needs, while the address arrives later through the network callback.
        StyleUtil.titleBackKey(this, "结算中心");
        setListViewAdapter();
        loadData();
    }


    private void setListViewAdapter() {
        // The caller must put an ArrayList of GoodBuyBean.Data under "beanList"; this same list
        // feeds the rows, the total and the submitted products.
        list = (ArrayList<GoodBuyBean.Data>) getIntent().getSerializableExtra("beanList");
        scrollList.setAdapter(new ListCommonAdapter<GoodBuyBean.Data>(this, list, R.layout.order_fragment_list_item) {
            @Override
            public void convert(ListCommonViewHolder baseViewHolder, final GoodBuyBean.Data item, final int position) {
                // For price "12.5" and num "2" the row reads " ¥ 12.5  *2".
                baseViewHolder.setText(R.id.tx_price_number, String.format(" ¥ %s  *%s", item.getPrice(), item.getNum()));
                // position starts at 0, so the first row reads "0. " followed by the title.
                baseViewHolder.setText(R.id.tx_order_code, String.format("%s. %s", String.valueOf(position), item.getTitle()));
                baseViewHolder.setText(R.id.tx_time, item.getTime());
                final SimpleDraweeView simpleDraweeView = (SimpleDraweeView) baseViewHolder.getView(R.id.sdv_product);
                FrescoUtil.loadNetUrl(simpleDraweeView, item.getPreview());

                NoScrollGridView grid_good_ms = (NoScrollGridView) baseViewHolder.getView(R.id.grid_good_ms);
                // Keeps the nested grid from taking focus away from its list row.
                grid_good_ms.setFocusable(false);

                // The inner item parameter shadows the outer one; each row's grid lists that row's
                // own options.
                grid_good_ms.setAdapter(new ListCommonAdapter<GoodBuyBean.Data.OptionBean>(PayGoodActivity.this, item.getOption(), R.layout.shop_type_item) {
                    @Override
                    public void convert(ListCommonViewHolder helper, GoodBuyBean.Data.OptionBean item, int position) {
                        // An option with key "color" and name "red" shows as "color/red".
                        helper.setText(R.id.tx_type, String.format("%s/%s", item.getOptionKey(), item.getName()));
                    }
                });
            }
        });

        // Total is price times quantity per item; prices "12.5"×"2" and "3"×"1" give 28.0, shown
        // as "¥ 28.0". It is computed only here, once.
        double allMoney = 0;
        for (GoodBuyBean.Data data : list) {
            allMoney += StringUtils.toDouble(data.getPrice()) * StringUtils.toDouble(data.getNum());
        }
        txPayMoney.setText(String.format("¥ %s", String.valueOf(allMoney)));

    }


    /**
     * Request codes here must match the cases in onActivityResult; the pay-style tap only shows a
     * toast because the payment type is fixed in submitOrder.
     */
    @OnClick({R.id.tx_pay, R.id.tx_yunshu, R.id.linear_address, R.id.tx_pay_style, R.id.tx_introduce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_pay:
                submitOrder();
                break;
            case R.id.tx_yunshu:
                startActivityForResult(new Intent(this, ChooseWuliuActivity.class), 1002);
                break;
            case R.id.linear_address:
                startActivityForResult(new Intent(this, MineAddressActivity.class), 1001);
                break;
            case R.id.tx_pay_style:
                ToastUtil.show("久邦仅支持押金支付");
                break;
            case R.id.tx_introduce:
                startActivityForResult(new Intent(this, EnterpriseIntroduceActivity.class), 1003);
                break;

        }
    }

    private void submitOrder() {
        if (address == null) {
            ToastUtil.show("请选择收货地址");
            return;
        }
        SubmitBean goodBuyBean = new SubmitBean();
        goodBuyBean.setAddress(address);
        goodBuyBean.setNote(introStr);
        // Payment type is always this fixed value, matching the toast shown for the pay-style tap.
        goodBuyBean.setPayType("押金支付");
        goodBuyBean.setTransit(logistic);
        ArrayList<SubmitBean.SubmitDataBean> submitList = new ArrayList<SubmitBean.SubmitDataBean>();
        for (GoodBuyBean.Data data : list) {
            // Each item is converted to its submit form, and its options are attached as a JSON
            // string from transFor.
            SubmitBean.SubmitDataBean submitDataBean = data.transForData();
            submitDataBean.setOptionJson(data.transFor());
            submitList.add(submitDataBean);
        }
        goodBuyBean.setProduct(submitList);
        Gson gson = new Gson();
        String str = gson.toJson(goodBuyBean);
        String encoded = Base64.encodeToString(str.getBytes(), Base64.DEFAULT);

        showLoading();
        // Base64.DEFAULT wraps the output every 76 characters and ends it with a newline, so the
        // server receives the JSON in that form together with the token.
        enqueue(createCallService(HomeService.class).orderSubmit(SePref.getToken(), Base64.encodeToString(str.getBytes(), Base64.DEFAULT)), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                // Both callbacks hide the loading indicator shown before the request, so a failure
                // leaves the screen usable for another try.
                misLoading();
                ToastUtil.show("提交成功");
                // RESULT_OK lets the screen that started this one know the order was accepted.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Only the first saved address is used; when the list is null or empty, the address stays
     * unset and the fields keep their layout text.
     */
    private void loadData() {
        showLoading();
        enqueue(createCallService(HomeService.class).addressList(SePref.getToken()), new RetrofitCallbackListener<MyServiceAddress>() {
            @Override
            public void onSuccess(Call<MyServiceAddress> call, MyServiceAddress result) {
                misLoading();
                List<Address> addressList = result.getData();
                if (addressList != null && addressList.size() > 0) {
                    address = addressList.get(0);
                    txUserName.setText(address.getName());
                    txUserTel.setText(address.getPhone());
                    txAddress.setText(String.format("%s\n%s", address.getCity(), address.getAddressDetail()));
                }

            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }


    /**
     * Only RESULT_OK is handled, so backing out of a picker keeps the current address, transport
     * and note.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // The address changes only when the picker returned a "bean" extra; otherwise
                    // the previous choice stays.
                    if (data.getSerializableExtra("bean") != null) {
                        address = (Address) data.getSerializableExtra("bean");
                        txUserName.setText(address.getName());
                        txUserTel.setText(address.getPhone());
                        txAddress.setText(String.format("%s\n%s", address.getCity(), address.getAddressDetail()));
                    }
                    break;
                case 1002:
                    logistic = data.getStringExtra("logistic");
                    txYunshu.setRightText(logistic);
                    break;
                case 1003:
                    introStr = data.getStringExtra("introStr");
                    tx_introduce.setRightText(introStr);
                    break;
            }
        }

    }
}
