/*
 * Shows the user's shopping cart. The cart is fetched from the server, each item's option objects
 * are rebuilt into keyed OptionBean lists, and the items are shown through a list adapter whose
 * rows switch between a detail layout and an edit layout. Selection lives in each item's choose
 * flag, and notifyTotalMoney recomputes the selected total, item count and select-all icon from
 * those flags after every load or toggle. Quantity changes and deletions are sent to the server
 * and followed by a full reload, while checkout hands the selected items to PayGoodActivity. The
 * cart is fetched again on every onResume and on pull-to-refresh.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.GoodBuyBean;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.happinesscommunity.widget.NoScrollListView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 购物车
 */

public class ShopFragment extends BaseFragment {

    @Bind(R.id.tx_edit)
    TextView txEdit;
    @Bind(R.id.relative_title)
    RelativeLayout relativeTitle;
    @Bind(R.id.tx_jiesuan)
    TextView txJiesuan;
    @Bind(R.id.relative_button)
    RelativeLayout relativeButton;
    @Bind(R.id.listView)
    NoScrollListView listView;
    @Bind(R.id.tx_allMoney)
    TextView tx_allMoney;
    @Bind(R.id.tx_choose_all)
    TextView tx_choose_all;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    /**
     * Kept across view recreation, so the layout is inflated once per fragment instance and only
     * rebound afterwards.
     */
    View rootView;
    /**
     * When true, each row shows its quantity editing part instead of its description part; tx_edit
     * flips it.
     */
    private boolean isEdit = false;
    /**
     * Set by notifyTotalMoney to true only when every item is chosen; the select-all button flips
     * it to decide whether to select or clear all items.
     */
    private boolean isChooseAll;
    private double allMoney;
    private ListCommonAdapter listCommonAdapter;
    /**
     * The adapter's backing list; getData replaces its contents in place, so the adapter keeps the
     * same reference.
     */
    private List<GoodBuyBean.Data> goodBuyBeanList;
    private GoodBuyBean goodBuyBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.shop_fragment, container, false);
            ButterKnife.bind(this, rootView);
        }
        // Binding runs on every call because onDestroyView unbinds the fields, even when the
        // cached rootView is reused.
        ButterKnife.bind(this, rootView);
        // The request is asynchronous; its response handler uses the list and adapter that
        // initRecycleView creates just below.
        getData();
        initRecycleView();
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        return rootView;
    }

    /**
     * Resets the shown total to 0.0 before requesting, so an old total is not shown while the cart
     * reloads.
     */
    private void getData() {
        allMoney = 0;
        tx_allMoney.setText("0.0");
        ProtocolManagers.getInstance().getService(HomeService.class).myShopCart(SePref.getToken()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // After onDestroyView the bound views are null, so a response that arrives late is
                // dropped rather than touching them.
                if (swipe_refresh == null) {
                    return;
                }
                swipe_refresh.setRefreshing(false);
                try {
                    JsonObject jsonObject = response.body();
                    Gson gson = new Gson();
                    // The body is parsed once into GoodBuyBean, then the raw data array is walked
                    // again by the same index i, because each option entry is a single-key object
                    // whose key must be kept; the hand-built list replaces the option list Gson
                    // produced.
                    goodBuyBean = gson.fromJson(jsonObject.toString(), GoodBuyBean.class);
                    JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                    int len = jsonArray.size();
                    for (int i = 0; i < len; i++) {
                        JsonObject optionBean = jsonArray.get(i).getAsJsonObject();
                        JsonArray option = optionBean.getAsJsonArray("option");
                        List<GoodBuyBean.Data.OptionBean> optionBeenList = new ArrayList<>();
                        int len2 = option.size();
                        for (int j = 0; j < len2; j++) {
                            JsonObject jsonElement = option.get(j).getAsJsonObject();
                            // The key is the text before the first colon with quotes and braces
                            // removed: for {"color":{"name":"red"}} the prefix {"color" becomes
                            // color, and the inner object becomes an OptionBean tagged with that
                            // key.
                            String key = jsonElement.toString().split(":")[0].replace("\"", "").replace("{", "");
                            jsonElement = jsonElement.getAsJsonObject(key);
                            gson = new Gson();
                            GoodBuyBean.Data.OptionBean optionBean2 = gson.fromJson(jsonElement, GoodBuyBean.Data.OptionBean.class);
                            optionBean2.setOptionKey(key);
                            optionBeenList.add(optionBean2);
                        }
                        GoodBuyBean.Data data = goodBuyBean.getData().get(i);
                        data.setOption(optionBeenList);
                        // Per-item subtotal, price times quantity: a price of "12.5" with num "2"
                        // gives 25.0.
                        data.setAllMoney(StringUtils.stringToDouble(data.getPrice()) * StringUtils.stringToDouble(data.getNum()));
                    }
                    // The list is replaced only after the loop finishes, so a parse failure inside
                    // the loop leaves the shown cart as it was.
                    goodBuyBeanList.clear();
                    goodBuyBeanList.addAll(goodBuyBean.getData());
                    listCommonAdapter.notifyDataSetChanged();
                    notifyTotalMoney();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (swipe_refresh == null) {
                    return;
                }
                // A failed request only stops the refresh spinner; the current list stays.
                swipe_refresh.setRefreshing(false);
            }
        });
    }

    /**
     * Creates the backing list and the row adapter. Each row's listeners act on that row's item
     * and then rely on notifyTotalMoney or a server reload to bring totals up to date.
     */
    private void initRecycleView() {
        goodBuyBeanList = new ArrayList<>();
        listCommonAdapter = new ListCommonAdapter<GoodBuyBean.Data>(getActivity(), goodBuyBeanList, R.layout.shop_car_item) {
            @Override
            public void convert(ListCommonViewHolder viewHolder, final GoodBuyBean.Data goodBuyBean, int position) {
                // Edit mode hides the description block and shows the price and quantity block;
                // rows are redrawn whenever isEdit changes.
                if (isEdit) {
                    viewHolder.setViewVisible(R.id.relative_good_msg, false);
                    viewHolder.setViewVisible(R.id.relative_good_price_number, true);
                } else {
                    viewHolder.setViewVisible(R.id.relative_good_msg, true);
                    viewHolder.setViewVisible(R.id.relative_good_price_number, false);
                }
                viewHolder.setSimpleDraweeView(R.id.sdv_img, goodBuyBean.getPreview());
                // A price of "12.5" and num "2" display as "¥ 12.5  *2".
                viewHolder.setText(R.id.tx_price_number, String.format("¥ %s  *%s", goodBuyBean.getPrice(), goodBuyBean.getNum()));
                viewHolder.setText(R.id.tx_good_name, goodBuyBean.getTitle());
                viewHolder.setText(R.id.tx_time, goodBuyBean.getTime());
                viewHolder.setText(R.id.edit_price, goodBuyBean.getPrice());
                viewHolder.setText(R.id.tv_parking_count, goodBuyBean.getNum());
                ImageView img_check = (ImageView) viewHolder.getView(R.id.img_check);
                img_check.setImageResource(goodBuyBean.isChoose() ? R.mipmap.check_price_icon : R.mipmap.uncheck_icon);
                final TextView tvParkingCount = (TextView) viewHolder.getView(R.id.tv_parking_count);
                viewHolder.getView(R.id.tx_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(getActivity())
                                .title("删除产品")
                                .positiveText("确认")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Deletion is sent only after the dialog is confirmed,
                                        // with isDel true so the server receives 1 as the delete
                                        // flag.
                                        updateGoodBuyCar(goodBuyBean, true);
                                    }
                                })
                                .negativeText("取消")
                                .content("确认删除当前产品？")
                                .show();

                    }
                });
                viewHolder.getView(R.id.img_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing one item's selection recomputes the totals and redraws the
                        // rows, so the check icon and the select-all state follow.
                        goodBuyBean.setChoose(!goodBuyBean.isChoose());
                        notifyTotalMoney();
                        listCommonAdapter.notifyDataSetChanged();
                    }
                });
                viewHolder.getView(R.id.btn_parking_decrease).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The quantity buttons do nothing for a selected item; the count is read
                        // from the row's TextView and written to the item before the server call,
                        // so a reload later shows the server's value.
                        if (!goodBuyBean.isChoose()) {
                            int number = StringUtils.toInt(tvParkingCount.getText());
                            // The quantity never goes below 1 here; a count of 1 is left
                            // unchanged.
                            if (number > 1) {
                                number--;
                                goodBuyBean.setNum(String.valueOf(number));
                                updateGoodBuyCar(goodBuyBean, false);
                            }
                        }
                    }
                });
                viewHolder.getView(R.id.btn_parking_plus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!goodBuyBean.isChoose()) {
                            int number = StringUtils.toInt(tvParkingCount.getText());
                            // The quantity is capped at 99 here; a count of 99 is left unchanged.
                            if (number < 99) {
                                number++;
                                goodBuyBean.setNum(String.valueOf(number));
                                updateGoodBuyCar(goodBuyBean, false);
                            }
                        }
                    }
                });
                NoScrollGridView grid_good_ms = (NoScrollGridView) viewHolder.getView(R.id.grid_good_ms);
                // Each row gets its own grid adapter over that item's option list, showing every
                // option as key/name, for example color/red.
                grid_good_ms.setAdapter(new ListCommonAdapter<GoodBuyBean.Data.OptionBean>(getActivity(), goodBuyBean.getOption(), R.layout.shop_type_item) {
                    @Override
                    public void convert(ListCommonViewHolder helper, GoodBuyBean.Data.OptionBean item, int position) {
                        helper.setText(R.id.tx_type, String.format("%s/%s", item.getOptionKey(), item.getName()));
                    }
                });
            }
        };
        listView.setAdapter(listCommonAdapter);
    }

    /**
     * Sums price times num and num over the chosen items only, and sets isChooseAll false as soon
     * as one item is not chosen. Example: items (10, 3, chosen) and (5, 1, not chosen) give a
     * total of 30.0, a count of 3 and isChooseAll false.
     */
    private void notifyTotalMoney() {
        double totalMoney = 0;
        int totalNumber = 0;
        isChooseAll = true;
        for (GoodBuyBean.Data data : goodBuyBeanList) {
            if (data.isChoose()) {
                totalMoney += StringUtils.toDouble(data.getPrice()) * StringUtils.toDouble(data.getNum());
                totalNumber += StringUtils.toInt(data.getNum());
            } else {
                isChooseAll = false;
            }
        }
        // An empty cart leaves isChooseAll true with a count of 0, and this check still shows the
        // unchecked icon.
        if (isChooseAll && totalNumber > 0) {
            tx_choose_all.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.check_price_icon), null, null, null);
        } else {
            tx_choose_all.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.uncheck_icon), null, null, null);
        }
        tx_allMoney.setText(String.valueOf(totalMoney));
        txJiesuan.setText(String.format("结算（%s）", totalNumber));
    }

    /**
     * Sends the item's id and current num, with 1 as the delete flag for deletions and 0
     * otherwise, showing a loading indicator for the duration of the call.
     */
    private void updateGoodBuyCar(GoodBuyBean.Data bean, boolean isDel) {
        showLoading();
        Call<BaseEntity> call = createCallService(HomeService.class).ShopCartEdit(SePref.getToken(), bean.getId(), bean.getNum(), isDel ? 1 : 0);
        enqueue(call, new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                misLoading();
                // The whole cart is fetched again, so rows and totals reflect the server's state
                // after the edit.
                getData();//刷新列表
            }

            @Override
            public void onError(String msg) {
                // On error only the loading indicator is hidden, and the list is not reloaded.
                misLoading();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tx_edit, R.id.tx_choose_all, R.id.tx_jiesuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_choose_all:
                // isChooseAll holds the state from the last notifyTotalMoney, so when every item
                // is selected this clears all of them, and otherwise it selects all of them.
                isChooseAll = !isChooseAll;
                for (GoodBuyBean.Data data : goodBuyBeanList) {
                    data.setChoose(isChooseAll);
                }
                listCommonAdapter.notifyDataSetChanged();
                notifyTotalMoney();
                break;
            case R.id.tx_edit:
                // Switches every row between its detail and edit layouts, and the button text
                // switches between done and edit.
                isEdit = !isEdit;
                if (isEdit) {
                    txEdit.setText("完成");
                } else {
                    txEdit.setText("编辑");
                }
                listCommonAdapter.notifyDataSetChanged();
                break;
            case R.id.tx_jiesuan:
                // Checkout collects the chosen items, shows a toast and stops if none are chosen,
                // and otherwise passes them to PayGoodActivity as a serializable list under
                // "beanList" with request code 102.
                List<GoodBuyBean.Data> dataList = new ArrayList<>();
                for (GoodBuyBean.Data data : goodBuyBeanList) {
                    if (data.isChoose()) {
                        dataList.add(data);
                    }
                }
                if (dataList.size() == 0) {
                    ToastUtil.show("未选择商品");
                    return;
                }
                Intent intent = new Intent(getActivity(), PayGoodActivity.class);
                intent.putExtra("beanList", (Serializable) dataList);
                startActivityForResult(intent, 102);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen reloads the cart, so changes made elsewhere, such as after
        // checkout, are shown.
        getData();
    }
}
