/*
 * Shows the user's shopping cart from the server and lets the user select entries, change
 * quantities, delete entries and send the selected ones to checkout. getData fetches the cart,
 * rebuilds each entry's option list from the raw JSON, then refreshes the shared goodBuyBeanList
 * and the totals. The row adapter reads that list and the isEdit flag on every redraw. Quantity
 * and delete actions go through updateGoodBuyCar, which reloads with getData whatever the outcome.
 * Changes in selection pass through notifyTotalMoney, which recomputes the sum, the unit count and
 * the select-all icon.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.GoodBuyBean;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.happinesscommunity.widget.NoScrollListView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BuyCarActivity extends BaseActivity {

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
     * Last parsed server response; its data entries are copied into goodBuyBeanList once their
     * options have been rebuilt.
     */
    private GoodBuyBean goodBuyBean;

    /**
     * Backing list shared with listCommonAdapter; it is cleared and refilled in place so the
     * adapter keeps the same reference.
     */
    private List<GoodBuyBean.Data> goodBuyBeanList;

    View rootView;

    private ListCommonAdapter listCommonAdapter;

    /**
     * Read by each row on redraw: true shows the price and quantity editor, false shows the item
     * summary.
     */
    private boolean isEdit = false;

    /**
     * Set by notifyTotalMoney to true when no row is unchosen, which includes an empty list, and
     * flipped by the select-all button.
     */
    private boolean isChooseAll;

    @Override
    protected int getLayoutId() {
        return R.layout.shop_fragment;
    }

    @Override
    protected void init() {
        // The fetch is only queued here; Retrofit delivers its callback after init returns, by
        // which time initRecycleView has created the list and adapter it fills.
        getData();
        initRecycleView();
        relativeTitle.setVisibility(View.GONE);
        StyleUtil.titleBackKey(BuyCarActivity.this, "购物车");
        // Pull-to-refresh simply refetches, and both callbacks end the spinner.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    private void getData() {
        // The total is reset first so no stale amount shows while waiting; every callback path
        // ends by recomputing it from the list it then holds.
        tx_allMoney.setText("0.0");
        ProtocolManagers.getInstance().getService(HomeService.class)
                .myShopCart(SePref.getToken())
                .enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        swipe_refresh.setRefreshing(false);
                        // A null body (non-2xx response) or a malformed payload throws here. The
                        // list then keeps its previous contents.
                        try {
                            JsonObject jsonObject = response.body();
                            Gson gson = new Gson();
                            // Gson maps the whole payload once for the flat fields; the option
                            // arrays are rebuilt by hand below and replace what Gson produced for
                            // them.
                            goodBuyBean = gson.fromJson(jsonObject.toString(), GoodBuyBean.class);
                            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                            int len = jsonArray.size();
                            for (int i = 0; i < len; i++) {
                                JsonObject jsonObjects = jsonArray.get(i).getAsJsonObject();
                                // Each option element is an object keyed by a label, shaped like
                                // {"k":{...}}; the label is kept as optionKey and the inner object
                                // becomes the OptionBean.
                                JsonArray option_json_array = jsonObjects.getAsJsonArray("option");
                                List<GoodBuyBean.Data.OptionBean> optionBeenList = new ArrayList<>();
                                int len1 = option_json_array.size();
                                for (int j = 0; j < len1; j++) {
                                    JsonObject jsonElement = option_json_array.get(j).getAsJsonObject();
                                    // The label is cut from the serialized text: everything before
                                    // the first colon, with quotes and the opening brace removed,
                                    // so {"k":{...}} yields k and only the first key of the
                                    // element is read.
                                    String key = jsonElement.toString().split(":")[0].replace("\"", "").replace("{", "");
                                    JsonObject option_json = jsonElement.getAsJsonObject(key);
                                    Gson option_json_gson = new Gson();
                                    GoodBuyBean.Data.OptionBean optionBean = option_json_gson.fromJson(option_json, GoodBuyBean.Data.OptionBean.class);
                                    optionBean.setOptionKey(key);
                                    optionBeenList.add(optionBean);
                                }

                                // Raw elements and Gson entries are matched by index, so the i-th
                                // array element and the i-th Data describe the same item.
                                GoodBuyBean.Data data = goodBuyBean.getData().get(i);
                                data.setOption(optionBeenList);
                                // Line total is price times quantity, e.g. "12.5" and "3" give
                                // 37.5.
                                data.setAllMoney(StringUtils.stringToDouble(data.getPrice()) * StringUtils.stringToDouble(data.getNum()));
                            }
                            // Refilling the existing list rather than assigning a new one keeps
                            // the adapter bound to it.
                            goodBuyBeanList.clear();
                            goodBuyBeanList.addAll(goodBuyBean.getData());
                            listCommonAdapter.notifyDataSetChanged();
                            notifyTotalMoney();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a parse failure the totals are recomputed from the rows left by
                            // the previous load.
                            notifyTotalMoney();
                            ToastUtil.show("加载失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        swipe_refresh.setRefreshing(false);
                        // A network failure keeps the old rows; only the spinner and the totals
                        // are redone.
                        notifyTotalMoney();
                    }
                });
    }

    /**
     * Builds the row adapter once; convert rebinds a recycled row on each redraw, so every
     * listener is attached again and captures that row's item and position.
     */
    private void initRecycleView() {
        goodBuyBeanList = new ArrayList<GoodBuyBean.Data>();
        listCommonAdapter = new ListCommonAdapter<GoodBuyBean.Data>(BuyCarActivity.this,
                goodBuyBeanList,
                R.layout.shop_car_item) {
            @Override
            public void convert(ListCommonViewHolder viewHolder, final GoodBuyBean.Data goodBuyBean, final int position) {
                // The quantity buttons read the current count back from this view, which is filled
                // from getNum a few steps below.
                final TextView tvParkingCount = (TextView) viewHolder.getView(R.id.tv_parking_count);
                if (isEdit) {
                    //编辑中
                    viewHolder.setViewVisible(R.id.relative_good_msg, false);
                    viewHolder.setViewVisible(R.id.relative_good_price_number, true);
                } else {
                    viewHolder.setViewVisible(R.id.relative_good_msg, true);
                    viewHolder.setViewVisible(R.id.relative_good_price_number, false);
                }
                viewHolder.setSimpleDraweeView(R.id.sdv_img, goodBuyBean.getPreview());
                // Price 12.5 and quantity 3 show as "¥ 12.5  *3".
                viewHolder.setText(R.id.tx_price_number, String.format("\u00A5 %s  *%s", goodBuyBean.getPrice(), goodBuyBean.getNum()));
                viewHolder.setText(R.id.tx_good_name, goodBuyBean.getTitle());
                viewHolder.setText(R.id.tx_time, goodBuyBean.getTime());
                viewHolder.setText(R.id.edit_price, goodBuyBean.getPrice());
                viewHolder.setText(R.id.tv_parking_count, goodBuyBean.getNum());
                ImageView img_check = (ImageView) viewHolder.getView(R.id.img_check);
                img_check.setImageResource(goodBuyBean.isChoose() ? R.mipmap.check_price_icon : R.mipmap.uncheck_icon);
                viewHolder.getView(R.id.tx_delete).setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View view) {
                        new MaterialDialog.Builder(BuyCarActivity.this)
                                .title("删除产品")
                                .positiveText("确认")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Delete sends the edit request with flag 1; the row
                                        // disappears only when the reload that follows returns
                                        // without it.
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
                        // Toggling the tick changes local state only; totals and the select-all
                        // icon are recomputed, then every row is redrawn.
                        goodBuyBean.setChoose(!goodBuyBean.isChoose());
                        notifyTotalMoney();
                        listCommonAdapter.notifyDataSetChanged();
                    }
                });
                viewHolder.getView(R.id.btn_parking_decrease).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Quantity taps do nothing while the row is selected.
                        if (!goodBuyBean.isChoose()) {
                            int count = StringUtils.toInt(tvParkingCount.getText());
                            // Lower bound 1: a count of 1 ignores the tap; otherwise the new count
                            // is stored on the item and sent to the server.
                            if (count > 1) {
                                count--;
                                goodBuyBean.setNum(String.valueOf(count));
                                updateGoodBuyCar(goodBuyBean, false);
                            }
                        }
                    }
                });

                viewHolder.getView(R.id.btn_parking_plus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!goodBuyBean.isChoose()) {
                            int count = StringUtils.toInt(tvParkingCount.getText());
                            // Upper bound 99: 98 becomes 99, and at 99 further taps are ignored.
                            if (count < 99) {
                                count++;
                                goodBuyBean.setNum(String.valueOf(count));
                                updateGoodBuyCar(goodBuyBean, false);
                            }
                        }
                    }
                });

                NoScrollGridView grid_good_ms = (NoScrollGridView) viewHolder.getView(R.id.grid_good_ms);
                // A new adapter per bind lists the item's options as "key/name" pairs, using the
                // option list that getData attached.
                grid_good_ms.setAdapter(new ListCommonAdapter<GoodBuyBean.Data.OptionBean>(BuyCarActivity.this,
                        goodBuyBean.getOption(),
                        R.layout.shop_type_item) {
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
     * Totals over chosen rows only; e.g. chosen rows priced 2 with quantity 3 and priced 5 with
     * quantity 1 give 11.0 and 4 units. isChooseAll starts true and any unchosen row clears it.
     */
    private void notifyTotalMoney() {
        double totalMoney = 0.0;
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
        // The icon is ticked only when every row is chosen and at least one unit is counted, so an
        // empty cart shows it unticked even though isChooseAll stays true.
        if (isChooseAll && totalNumber > 0) {
            tx_choose_all.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.check_price_icon),//左图标,
                    null,//上图标,
                    null, null);//右图标, 下图标
        } else {
            tx_choose_all.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.uncheck_icon),//左图标,
                    null,//上图标,
                    null, null);//右图标, 下图标
        }
        tx_allMoney.setText(String.valueOf(totalMoney));
        // The checkout label shows the unit count, not the number of rows.
        txJiesuan.setText(String.format("结算（%s）", totalNumber));
    }

    /**
     * Sends the item's id and current quantity with a delete flag of 1 or 0. Success and error
     * both dismiss the loader and reload, so the list ends up matching the server, which also
     * replaces a local quantity change the server refused.
     */
    private void updateGoodBuyCar(final GoodBuyBean.Data data, boolean isDelete) {
        showLoading();
        enqueue(createCallService(HomeService.class)
                .ShopCartEdit(SePref.getToken(), data.getId(), data.getNum(), isDelete ? 1 : 0),
                new RetrofitCallbackListener<BaseEntity>() {
                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                        misLoading();
                        getData();
                    }

                    @Override
                    public void onError(String msg) {
                        misLoading();
                        ToastUtil.show(msg);
                        getData();
                    }
                });
    }

    @OnClick({R.id.tx_edit, R.id.tx_jiesuan, R.id.tx_choose_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_edit:
                // Only the display mode changes; the redraw lets each row pick which view group to
                // show.
                isEdit = !isEdit;
                if (isEdit) {
                    txEdit.setText("完成");
                } else {
                    txEdit.setText("编辑");
                }
                listCommonAdapter.notifyDataSetChanged();
                break;
            case R.id.tx_choose_all:
                // Flips the last computed value: if every row was chosen this clears all,
                // otherwise it selects all. With an empty cart isChooseAll is true, so the first
                // tap sets it false and no row changes.
                isChooseAll = !isChooseAll;
                for (GoodBuyBean.Data data : goodBuyBeanList) {
                    data.setChoose(isChooseAll);
                }
                listCommonAdapter.notifyDataSetChanged();
                notifyTotalMoney();
                break;
            case R.id.tx_jiesuan:
                // Only chosen rows go to checkout; an empty selection stops here with a toast.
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
                Intent intent = new Intent(BuyCarActivity.this, PayGoodActivity.class);
                // The selected rows travel as one Serializable extra under "beanList", and request
                // code 102 tags the result.
                intent.putExtra("beanList", (Serializable) dataList);
                startActivityForResult(intent, 102);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from checkout shows the server's current cart.
        getData();
    }
}
