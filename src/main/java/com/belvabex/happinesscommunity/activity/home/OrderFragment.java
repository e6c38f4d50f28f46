/*
 * Shows one tab of the user's orders as a swipe-to-refresh list, filtered by an order-type code
 * passed in the fragment arguments. onCreate reads the code. onCreateView binds the views, builds
 * the adapter in init and starts getData, which fetches the orders with the stored token, parses
 * them and refills the shared orderBeanList that the adapter displays. The type code, "1" to "5",
 * chooses each row's status label, the third button's text and that button's action. Server-side
 * actions go through doOrder, which posts the action and then reloads through onRefresh.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hangzhou.jin.customview.SpaceItemDecoration;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.GoodBuyBean;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.happinesscommunity.widget.NoScrollListView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument key under which getInstance stores the order-type code; onCreate reads it back into
     * orderType.
     */
    private static final String Fragment_Param = "isFromByPerson";
    /**
     * Kept across view recreation, so a returning fragment reuses the same inflated layout instead
     * of inflating it again.
     */
    private View rootView;
    /**
     * Backing list given to the adapter in init; getData clears and refills it in place so the
     * adapter sees the new rows.
     */
    private List<OrderResp.DataBean> orderBeanList;
    /**
     * Order-type code, expected to be "1" to "5"; it is the request filter and drives the labels
     * and button actions. Every switch on it needs a non-null value.
     */
    private String orderType;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    private OrderResp orderResp;
    private BaseQuickAdapter baseQuickAdapter;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private SpaceItemDecoration spaceItemDecoration;

    public OrderFragment() {
    }

    /**
     * Stores the type code in the arguments bundle, which the framework keeps when it recreates
     * the fragment, so onCreate can read it back.
     */
    public static OrderFragment getInstance(String type) {
        OrderFragment findPassByCompanyFragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(Fragment_Param, type);
        findPassByCompanyFragment.setArguments(args);
        return findPassByCompanyFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderType = getArguments().getString(Fragment_Param);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only the first time; later calls rebind ButterKnife to the cached view and run
        // init and getData again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.order_list_fragment, container, false);
        }
        // Binding has to come before init, which dereferences swipeRefresh and recycleView.
        ButterKnife.bind(this, rootView);
        init();
        getData();
        return rootView;
    }

    /**
     * 获取订单信息
     */
    private void getData() {
        // Requests the orders for orderType with the saved token. The body is parsed twice: Gson
        // maps the whole object to OrderResp, then the raw JSON is walked by hand to build each
        // product's option list, because each option object is keyed by its own name rather than
        // by a fixed field.
        ProtocolManagers.getInstance().getService(HomeService.class).myOrder(SePref.getToken(),
                orderType).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Unbinding sets these fields to null when the view is destroyed, and this
                // callback can arrive after that.
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                // Any exception, such as a null body or a missing "data", "product" or "option"
                // array, is caught and printed, and the displayed list stays as it was.
                try {
                    JsonObject jsonObject = response.body();
                    Gson gson = new Gson();
                    orderResp = gson.fromJson(jsonObject.toString(), OrderResp.class);
                    JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                    int len = jsonArray.size();
                    // Indices i and z walk the raw arrays in the same order Gson read them, so
                    // orderResp.getData().get(i).getProduct().get(z) is the bean for the same
                    // product.
                    for (int i = 0; i < len; i++) {
                        JsonObject jsonObjects = jsonArray.get(i).getAsJsonObject();
                        JsonArray productArray = jsonObjects.getAsJsonArray("product");
                        int lenz = productArray.size();
                        for (int z = 0; z < lenz; z++) {
                            JsonObject jsonObjectProduct = productArray.get(z).getAsJsonObject();
                            JsonArray jsonArray1 = jsonObjectProduct.getAsJsonArray("option");
                            List<GoodBuyBean.Data.OptionBean> optionBeenList = new ArrayList<>();
                            int len1 = jsonArray1.size();
                            for (int j = 0; j < len1; j++) {
                                JsonObject jsonElement = jsonArray1.get(j).getAsJsonObject();
                                String optionStr = jsonElement.toString();
                                // each option is a single-key object; the key is the option name
                                String key = optionStr.split(":")[0].replace("\"", "").replace("{", "");
                                // For {"Color":{"name":"Red"}}, the text before the first colon is
                                // {"Color"; stripping the quotes and the brace leaves Color, which
                                // is used to fetch the nested object.
                                JsonObject b = jsonElement.getAsJsonObject(key);
                                Gson gson1 = new Gson();
                                GoodBuyBean.Data.OptionBean optionBean = gson1.fromJson(b, GoodBuyBean.Data.OptionBean.class);
                                // The nested object does not carry its own key, so it is stored on
                                // the bean; the option grid later shows it as key/name.
                                optionBean.setOptionKey(key);
                                optionBeenList.add(optionBean);
                            }
                            OrderResp.DataBean.ProductBean data = orderResp.getData().get(i).getProduct().get(z);
                            data.setOption(optionBeenList);
                            // Line total is price times quantity, both parsed by StringUtils: a
                            // price of "12.5" with num 2 gives 25.0.
                            data.setAllMoney(StringUtils.stringToDouble(data.getPrice()) * StringUtils.stringToDouble(String.valueOf(data.getNum())));
                        }
                    }
                    // Refilling the same list instance that the adapter holds and then notifying
                    // it is what updates the rows on screen.
                    orderBeanList.clear();
                    orderBeanList.addAll(orderResp.getData());
                    baseQuickAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure only the spinner is stopped, and the list keeps its previous rows.
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Runs on every onCreateView, so each time a fresh orderBeanList and adapter replace the
     * earlier ones and the refresh listener is reattached.
     */
    private void init() {
        swipeRefresh.setOnRefreshListener(this);
        orderBeanList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // spaceItemDecoration survives with the fragment, so the 8dp spacing is added to the
        // reused RecyclerView only once instead of stacking on each recreation.
        if (spaceItemDecoration == null) {
            spaceItemDecoration = new SpaceItemDecoration(DensityUtil.dp2px(getContext(), 8));
            recycleView.addItemDecoration(spaceItemDecoration);
        }
        baseQuickAdapter = new BaseQuickAdapter<OrderResp.DataBean>(R.layout.order_list_fragment_item, orderBeanList) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, final OrderResp.DataBean item) {
                baseViewHolder.setText(R.id.tx_type, getType());
                baseViewHolder.setText(R.id.tx_order_money, String.format("共%s个产品 合计 ¥ %s", item.getNum(), item.getPayable()));
                baseViewHolder.setText(R.id.tx_order_number, item.getOrdersn());
                baseViewHolder.setText(R.id.tx_other, getDefaultStr());
                // The separate delete button is shown only for type "1"; for type "5" deletion
                // goes through the third button instead.
                baseViewHolder.setVisible(R.id.tx_shanchu, "1".equalsIgnoreCase(orderType));
                baseViewHolder.setOnClickListener(R.id.tx_liucheng, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(getActivity(), OrderFlowActivity.class);
                        in.putExtra("orderBean", item);
                        startActivity(in);
                    }
                });
                baseViewHolder.setOnClickListener(R.id.tx_shanchu, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doOrder(item, "delete");
                    }
                });
                baseViewHolder.setOnClickListener(R.id.tx_other, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doDefaultClick(item);
                    }
                });
                NoScrollListView list_product = ((NoScrollListView) baseViewHolder.getView(R.id.list_product));
                setListViewAdapter(list_product, item.getProduct());
                baseViewHolder.setOnClickListener(R.id.tx_type, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(getActivity(), OrderDetailActivity.class);
                        in.putExtra("orderBean", item);
                        startActivity(in);
                    }
                });
            }
        };
        recycleView.setAdapter(baseQuickAdapter);
    }

    /**
     * 第三个按钮的点击事件
     */
    private void doDefaultClick(OrderResp.DataBean dataBean) {
        // Third-button action by type: "1" pays, unless the pay type equals the fixed deposit
        // label, in which case a toast asks the user to wait; "2" opens the details; "3" confirms
        // receipt with "verify"; "4" opens the comment screen; "5" deletes. Any other code does
        // nothing.
        switch (orderType) {
            case "1":
                if ("押金支付".equalsIgnoreCase(dataBean.getPayType())) {
                    ToastUtil.show("当前支付方式为押金支付，厂家正在确认，请等候厂家确认");
                } else {
                    doOrder(dataBean, "pay");
                }
                break;
            case "2":
                //订单详情
                Intent in = new Intent(getActivity(), OrderDetailActivity.class);
                in.putExtra("orderBean", dataBean);
                startActivity(in);
                break;
            case "3":
                doOrder(dataBean, "verify");
                break;
            case "4":
                //发表评价
                Intent in1 = new Intent(getActivity(), CommentActivity.class);
                in1.putExtra("orderBean", dataBean);
                startActivity(in1);
                break;
            case "5":
                doOrder(dataBean, "delete");
                break;
        }
    }

    /**
     * Posts the action ("pay", "verify" or "delete") for the order number with an empty extra map
     * while a loading indicator shows. Both success and error hide the indicator and reload the
     * list. Only a successful delete shows a toast.
     */
    private void doOrder(OrderResp.DataBean dataBean, final String type) {
        showLoading();
        enqueue(createCallService(HomeService.class).orderActive(SePref.getToken(), type, dataBean.getOrdersn(),
                new HashMap()), new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                misLoading();
                if ("delete".equals(type)) {
                    ToastUtil.show("删除成功");
                }
                // The spinner is turned on first so it shows during the reload; getData turns it
                // off when its response or failure arrives.
                swipeRefresh.setRefreshing(true);
                onRefresh();
            }

            @Override
            public void onError(String msg) {
                misLoading();
                swipeRefresh.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * 无论什么时候默认第二个点击按钮文字 第三个按钮文字
     */
    private String getDefaultStr() {
        String str = "";
        switch (orderType) {
            case "1":
                str = "立即支付";
                break;
            case "2":
                str = "订单详情";
                break;
            case "3":
                str = "确认收货";
                break;
            case "4":
                str = "立即评价";
                break;
            case "5":
                str = "刪除订单";
                break;
        }
        return str;
    }

    private void setListViewAdapter(NoScrollListView listViewAdapter, List<OrderResp.DataBean.ProductBean> productInfoList) {
        // A null product list leaves the nested list's adapter unchanged.
        if (productInfoList != null) {
            listViewAdapter.setAdapter(new ListCommonAdapter<OrderResp.DataBean.ProductBean>(getActivity(), productInfoList,
                    R.layout.order_fragment_list_item) {
                @Override
                public void convert(ListCommonViewHolder helper, OrderResp.DataBean.ProductBean item, int position) {
                    helper.setText(R.id.tx_order_code, item.getTitle());
                    // The time field is hidden. The price line reads, for example, "¥12.5   *2"
                    // for price 12.5 and quantity 2.
                    helper.setViewVisible(R.id.tx_time, false);
                    helper.setText(R.id.tx_price_number, String.format("¥%s   *%s", item.getPrice(), item.getNum()));
                    SimpleDraweeView sdv = (SimpleDraweeView) helper.getView(R.id.sdv_product);
                    FrescoUtil.loadNetUrl(sdv, item.getPreview());
                    NoScrollGridView grid_good_ms = (NoScrollGridView) helper.getView(R.id.grid_good_ms);
                    grid_good_ms.setFocusable(false);
                    // Uses the option list that getData attached to each product; each cell shows
                    // key/name, for example "Color/Red".
                    grid_good_ms.setAdapter(new ListCommonAdapter<GoodBuyBean.Data.OptionBean>(getActivity(), item.getOption(), R.layout.shop_type_item) {

                        @Override
                        public void convert(ListCommonViewHolder helper, GoodBuyBean.Data.OptionBean item, int position) {
                            helper.setText(R.id.tx_type, String.format("%s/%s", item.getOptionKey(), item.getName()));
                        }

                    });
                }
            });
        }
    }

    /**
     * 点击顶部的文字类型
     */
    private String getType() {
        String s = "";
        switch (orderType) {
            case "1":
                s = "待付款";
                break;
            case "2":
                s = "待发货";
                break;
            case "3":
                s = "待确认";
                break;
            case "4":
                s = "待评价";
                break;
            case "5":
                s = "已完成";
                break;
        }
        return s;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null, which the null checks in getData's callbacks
        // rely on; rootView itself stays cached for the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
