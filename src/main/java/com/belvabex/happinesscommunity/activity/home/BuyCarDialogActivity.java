/*
 * Shows a product's option choices in a dialog-style window, lets the user pick one value per
 * option group and a quantity, and posts the selection to the cart service. onCreate fetches the
 * product by the "id" extra, and the response fills optionList, the base price and the image.
 * Tapping a grid cell runs doFalseChoose, which keeps selectChilds in step with each child's
 * choose flag and then refreshes the total price and the selection summary. The first option group
 * also sets maxNumber, the stock limit that caps the quantity buttons. inBuyCar sends the token,
 * id, quantity and one entry per selected child.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.RetrofitCallBacks;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.FrescoUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.MaxListView;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 功能描述：加入购物车选择商品
 */
public class BuyCarDialogActivity extends Activity {

    @Bind(R.id.tx_number_icon)
    TextView txNumberIcon;
    @Bind(R.id.tx_good_number)
    TextView txGoodNumber;
    @Bind(R.id.btn_parking_decrease)
    TextView btnParkingDecrease;
    @Bind(R.id.tv_parking_count)
    TextView tvParkingCount;
    @Bind(R.id.btn_parking_plus)
    TextView btnParkingPlus;
    @Bind(R.id.lv_edit_count_group)
    LinearLayout lvEditCountGroup;
    @Bind(R.id.relative_bottom)
    RelativeLayout relativeBottom;
    @Bind(R.id.linear_setting)
    LinearLayout linearSetting;
    @Bind(R.id.tx_price)
    TextView txPrice;
    @Bind(R.id.tx_choose_setting)
    TextView txChooseSetting;
    @Bind(R.id.img_clean)
    ImageView imgClean;
    @Bind(R.id.sdv_img_show)
    InstrumentedDraweeView sdvImgShow;
    @Bind(R.id.list_set)
    MaxListView list_set;
    @Bind(R.id.tx_in_buy_car)
    TextView tx_in_buy_car;

    /**
     * Stock limit for the quantity. It stays 0 until a child of the first option group is picked,
     * so the raise button does nothing before that.
     */
    private int maxNumber = 0;
    /**
     * Base price parsed from the product detail; setAllPrice adds the selected children's prices
     * on top of it.
     */
    private double price = 0;
    private String id;
    private List<GoodsBean.Option> optionList;
    private ListCommonAdapter listCommonAdapter;
    /**
     * Currently selected children across all groups, at most one per group because doFalseChoose
     * unchooses the group's other entries.
     */
    private List<GoodsBean.Child> selectChilds;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_car_dialog);
        ButterKnife.bind(this);
        // Setting full width and wrapped height makes the activity's window span the screen
        // horizontally and size itself to its content.
        Window window = this.getWindow();
        WindowManager.LayoutParams la = window.getAttributes();
        la.width = WindowManager.LayoutParams.MATCH_PARENT;
        la.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(la);
        id = getIntent().getStringExtra("id");
        // The request is enqueued, so its callback runs after the rest of onCreate; optionList,
        // listCommonAdapter and selectChilds all exist by then even though they are created below.
        getGoodDetail(id);
        initAdapter();
        // Passes a 250 dp height, converted to pixels for this screen, to the option list.
        list_set.setListViewHeight(DensityUtil.dp2px(this, 250));
        selectChilds = new ArrayList<>();
    }

    private void initAdapter() {
        optionList = new ArrayList<>();
        // Each row shows one option group: its title and a grid of its children, with a new grid
        // adapter built for every row.
        listCommonAdapter =
                new ListCommonAdapter<GoodsBean.Option>(this, optionList, R.layout.option_item) {
                    @Override
                    public void convert(ListCommonViewHolder helper, final GoodsBean.Option item, final int itemPosition) {
                        helper.setText(R.id.tx_type, item.getTitle());
                        NoScrollGridView noScrollGridView = (NoScrollGridView) helper.getView(R.id.grid_color);
                        final SettiongAdapter colorAdapter = new SettiongAdapter(BuyCarDialogActivity.this, item.getChild());
                        noScrollGridView.setAdapter(colorAdapter);
                        noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // itemPosition tells doFalseChoose whether this is the first
                                // group, the one that sets the stock limit; the grid adapter is
                                // then told to redraw because choose flags changed.
                                doFalseChoose(item.getChild(), position, itemPosition);
                                colorAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                };
        list_set.setAdapter(listCommonAdapter);
    }

    /**
     * 获取商品详情
     */
    private void getGoodDetail(String id) {
        HomeService service = ProtocolManagers.getInstance(this)
                .getService(HomeService.class);
        // The third argument is sent as an empty string.
        service.getProductDetail(SePref.getToken(), id, "")
                .enqueue(new RetrofitCallBacks<GoodsBean>(this) {
                    @Override
                    public void onSuccess(Response<GoodsBean> response) {
                        if (null != response.body()) {
                            // Only an HTTP success whose body status is "0", compared ignoring
                            // case, is used; anything else leaves the dialog empty.
                            if (!response.isSuccessful() || !"0".equalsIgnoreCase(response.body().getStatus())) {
                                return;
                            }
                            GoodsBean result = response.body();
                            // The comment section must also be present, even though only info is
                            // read below.
                            if (result.getData() == null || result.getData().getInfo() == null || result.getData().getComment() == null) {
                                return;
                            }
                            final GoodsBean.Info info = result.getData().getInfo();
                            List<GoodsBean.Option> options = info.getOption();
                            // Replacing the list's contents rather than the list object keeps the
                            // adapter pointing at the same list.
                            optionList.clear();
                            optionList.addAll(options);
                            listCommonAdapter.notifyDataSetChanged();
                            price = StringUtils.toDouble(info.getPrice());
                            txPrice.setText(info.getPrice());
                            // Only the first image is shown; when there is none, the image view is
                            // left as it was.
                            if (info.getMultiple() != null && info.getMultiple().size() > 0) {
                                FrescoUtils.loadUrl(BuyCarDialogActivity.this, sdvImgShow, info.getMultiple().get(0).getSrc());
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {

                    }

                    @Override
                    public void unSuccessStatus(String status, String message) {

                    }
                });
    }

    /**
     * 选择和取消选择
     */
    private void doFalseChoose(List<GoodsBean.Child> setList, int position, int itemPosition) {
        // A null or empty group has nothing to toggle, so no state or text changes.
        if (setList == null || setList.size() == 0) {
            return;
        }
        // Walks every child of the tapped group: the tapped one toggles, and all others are
        // unchosen and dropped from selectChilds, which makes each group single-choice with
        // deselect on a second tap.
        int len = setList.size();
        for (int i = 0; i < len; i++) {
            if (i == position) {
                // Only the first group carries stock. For example, picking a child whose num is 5
                // while the count reads 8 sets maxNumber to 5 and clips the count to 5.
                if (itemPosition == 0) {
                    // A child with zero stock is refused with a toast, and returning here skips
                    // the toggle and the price and summary refresh below.
                    if (StringUtils.toInt(setList.get(i).getNum()) == 0) {
                        ToastUtil.show(String.format("%s库存为0，不能加入购物车", setList.get(i).getName()));
                        return;
                    }
                    maxNumber = StringUtils.toInt(setList.get(i).getNum());
                    if (StringUtils.toInt(tvParkingCount.getText()) > maxNumber) {
                        tvParkingCount.setText(StringUtils.toString(maxNumber));
                    }
                }
                // Toggling rather than setting lets a second tap on the same child deselect it.
                setList.get(i).setChoose(!setList.get(i).isChoose());
                if (setList.get(i).isChoose()) {
                    selectChilds.add(setList.get(i));
                } else {
                    selectChilds.remove(setList.get(i));
                }
                // Shows maxNumber, which only the first group updates, so picks in other groups
                // repeat the previous value.
                txGoodNumber.setText(String.format("(当前库存%s件)", String.valueOf(maxNumber)));
            } else {
                setList.get(i).setChoose(false);
                selectChilds.remove(setList.get(i));
            }
        }
        // The total is recomputed from selectChilds each time rather than adjusted by the change.
        setAllPrice();
        notifyChooseSetting();
    }

    //设置总价格
    private void setAllPrice() {
        // Starts from the base price and adds each selected child's price that parses above zero;
        // with price 10 and children priced "2.5" and "0", the text becomes 12.5.
        double usePrice = price;
        if (selectChilds.size() > 0) {
            for (GoodsBean.Child child : selectChilds) {
                if (StringUtils.toDouble(child.getPrice()) > 0) {
                    usePrice += StringUtils.toDouble(child.getPrice());
                }
            }
        }
        txPrice.setText(String.valueOf(usePrice));
    }

    //得出数量
    private int getMaxNumber() {
        // Returns the smallest num among the selected children, or -1 when none is selected. For
        // nums 5, 3, 8 it takes 5, then 3, then skips 8, giving 3.
        int maxNumber = -1;
        for (GoodsBean.Child child : selectChilds) {
            if (maxNumber < 0) {
                maxNumber = StringUtils.toInt(child.getNum());
            } else if (StringUtils.toInt(child.getNum()) > maxNumber) {
                continue;
            } else {
                maxNumber = StringUtils.toInt(child.getNum());
            }
        }
        return maxNumber;
    }

    //显示选择规格
    private void notifyChooseSetting() {
        // Builds "title/name" pairs separated by two spaces, in selection order; an empty
        // selection clears the text.
        StringBuffer sb = new StringBuffer();
        for (GoodsBean.Child child : selectChilds) {
            sb.append(String.format("%s/%s  ", child.getTitle(), child.getName()));
        }
        txChooseSetting.setText(sb);
    }

    @OnClick(R.id.img_clean)
    public void onClick() {
        this.finish();
    }

    @OnClick(R.id.btn_parking_decrease)
    public void plus() {
        // The count never drops below 1; at 1 a tap does nothing.
        int count = StringUtils.toInt(tvParkingCount.getText());
        if (count > 1) {
            count--;
            tvParkingCount.setText(StringUtils.toString(count));
        }
    }

    @OnClick(R.id.btn_parking_plus)
    public void decrease() {
        int count = StringUtils.toInt(tvParkingCount.getText());
        // Raises the count by one only while it is below maxNumber, so with maxNumber 3 a count of
        // 3 stays at 3.
        if (count < maxNumber) {
            count++;
            tvParkingCount.setText(StringUtils.toString(count));
        }
    }

    @OnClick(R.id.tx_in_buy_car)
    public void inBuyCar() {
        String number = tvParkingCount.getText().toString();
        // A count of 0 is refused with a toast and sends no request.
        if (StringUtils.toInt(number) == 0) {
            ToastUtil.show(this, "请添加至少一个");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SePref.getToken());
        param.put("id", id);
        param.put("num", tvParkingCount.getText().toString());
        // Each selected child adds its method as the key and its name as the value. Two children
        // with the same method leave only the later one, and a method equal to "token", "id" or
        // "num" replaces that entry.
        for (GoodsBean.Child child : selectChilds) {
            param.put(child.getMethod(), child.getName());
        }
        // Only success closes the dialog; the failure callbacks are empty, so the dialog stays
        // open with its selection.
        ProtocolManagers.getInstance(this).getService(HomeService.class).joinShopCart(param).enqueue(new RetrofitCallBacks<BaseEntity>(this) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                finish();
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void unSuccessStatus(String status, String message) {

            }
        });
    }
}
