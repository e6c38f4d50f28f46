/*
 * Lets the user redeem points for a product. It receives a product bean from the starting intent,
 * shows it, and lets the user choose a quantity and a delivery address before sending the order.
 * init fills the views, works out maxBuyNum from the user's points and the product's redeem limit,
 * then loads the cached user's address. onClick routes taps on the address row, the minus and plus
 * buttons, the quantity reset view and the submit button. The address row opens
 * MineAddressActivity, whose result comes back through onActivityResult, and submit checks the
 * address, buyNum and maxBuyNum before posting the order through MineService.productBuy.
 */
package com.belvabex.happinesscommunity.activity.mine.points;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.TailsTextView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.mine.address.MineAddressActivity;
import com.belvabex.happinesscommunity.entity.Address;
import com.belvabex.happinesscommunity.entity.PointBuyProductResult;
import com.belvabex.happinesscommunity.entity.PointProductDetail;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.MoneyUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class MinePointsProductBuyActivity extends BaseActivity {

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TailsTextView address;

    @Bind(R.id.product_img)
    SimpleDraweeView productImg;
    @Bind(R.id.product_name)
    TextView productName;
    @Bind(R.id.product_point)
    TextView productPoint;
    @Bind(R.id.product_price)
    TextView productPrice;
    @Bind(R.id.product_tips)
    TextView productTips;
    /**
     * Product passed in under the "bean" extra; every price and point figure on this screen, and
     * every total sent to the server, comes from it.
     */
    private PointProductDetail.DataBean bean;

    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.num_have)
    LinearLayout numHave;
    @Bind(R.id.num_none)
    ImageView numNone;
    @Bind(R.id.num_minus)
    ImageView num_minus;

    //收获地址的返回码
    private static final int address_request = 99;
    private Activity activity;

    /**
     * Chosen quantity, kept in step with the num text. Minus stops at 1, and plus stops at
     * maxBuyNum.
     */
    private int buyNum = 1;

    /**
     * Upper bound on buyNum. init always overwrites the 1000 default with the smaller of what the
     * user's points cover and the product's redeem limit.
     */
    private int maxBuyNum = 1000;
    private int productNum;

    /**
     * Address the order is sent to. It starts as the cached user's address and is replaced by
     * whatever the address picker returns.
     */
    private Address houseAddress;
    /**
     * Set when a redemption request goes out, so repeated submit taps send nothing more. It is
     * cleared on failure, on a rejected order or on a response with no data.
     */
    private boolean isSubmit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_points_product_detail_buy;
    }

    @Override
    protected void init() {
        activity = this;
        StyleUtil.titleBackKey(this, "确认兑换");
        // The extra is read without a null check, so this screen must be started with a
        // PointProductDetail.DataBean under "bean", as the detail screen's convert button does.
        bean = (PointProductDetail.DataBean) getIntent().getSerializableExtra("bean");

        productName.setText(bean.getName());
        productPoint.setText(bean.getRequiredScore() + "积分");
        productPrice.setText(MoneyUtils.withMoney(bean.getUnit()));
        // ORs the strike-through flag into the paint's existing flags, so the money price appears
        // crossed out next to the points cost without losing its other paint settings.
        productPrice.getPaint().setFlags(productPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        productTips.setText(bean.getTips());
        FrescoUtil.loadNetUrl(productImg, bean.getPicUrl());

        // Integer division gives how many units the points cover. For example, 2500 points at 300
        // per unit gives 8, and a redeem limit of 5 then lowers maxBuyNum to 5.
        maxBuyNum = SePref.getUserPoints() / bean.getRequiredScore();
        productNum = bean.getMaxRedeemNumber();
        if (maxBuyNum > productNum) {
            maxBuyNum = productNum;
        }
        // Shows the quantity stepper instead of the numNone view on entry, matching buyNum
        // starting at 1.
        numNone.setVisibility(View.GONE);
        numHave.setVisibility(View.VISIBLE);
        initAddress();
    }

    /**
     * 积分兑换
     */
    private void submit() {
        // Checks run in order: address, then zero quantity, then the redeemable cap (points and
        // stock). Only after all three pass
        // is the in-flight flag checked.
        if (!User.isAddressExit(houseAddress)) {
            ToastUtil.showLong(activity, "请选择服务地址");
        } else if (buyNum == 0) {
            ToastUtil.showLong(activity, "兑换数量不能为0");
        } else if (buyNum > maxBuyNum) {
            ToastUtil.showLong(activity, "已到达兑换上限");
        } else if (!isSubmit) {
            isSubmit = true;
            Map<String, String> params = new HashMap<String, String>();
            params.put("itemNum", "" + buyNum);
            // Total points sent is the quantity times the unit score; for example, 3 × 300 gives
            // "900".
            params.put("requiredTotalScore", "" + buyNum * bean.getRequiredScore());
            params.put("specId", bean.getProductId());
            params.put("addressId", houseAddress.getId());
            params.put("communityId", SePref.getCommunityId());

            Call<PointBuyProductResult> call = this.createCallService(MineService.class).productBuy(params);
            enqueue(call, new RetrofitCallbackListener<PointBuyProductResult>() {

                @Override
                public void onSuccess(Call<PointBuyProductResult> call, PointBuyProductResult pointBuyProductResult) {
                    PointBuyProductResult.DataBean result = pointBuyProductResult.getData();
                    if (result != null) {
                        // Type 0 means the order went through. Any other type shows the server's
                        // error text and clears isSubmit.
                        if (result.getType() == 0) {
                            ToastUtil.showShort(activity, "订单提交成功");
                            Bundle bundle = new Bundle();
                            // The points spent, computed the same way as requiredTotalScore, are
                            // passed to MinePointsActivity under "score".
                            bundle.putInt("score", buyNum * bean.getRequiredScore());
                            qStartActivity(MinePointsActivity.class, bundle);
                        } else {
                            isSubmit = false;
                            ToastUtil.showShort(activity, result.getErrorType());
                        }
                    } else {
                        isSubmit = false;
                    }
                }

                @Override
                public void onError(String msg) {
                    isSubmit = false;
                    ToastUtil.show(msg);
                }
            });
        }
    }

    @OnClick({R.id.rl1, R.id.num_minus, R.id.num_add, R.id.num_none, R.id.point_product_detail_buy_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl1:  //服务地址
                Intent intent = new Intent(this, MineAddressActivity.class);
                // Passes the current address id so the picker knows the present choice. An empty
                // id sends no extra.
                if (!TextUtils.isEmpty(houseAddress.getId())) {
                    intent.putExtra("id", houseAddress.getId());
                }
                startActivityForResult(intent, address_request);
                break;
            case R.id.num_minus:
                // Minus does nothing when buyNum is 1, so this button never takes the quantity
                // below 1.
                if (buyNum != 1) {
                    buyNum--;
                    num.setText("" + buyNum);
                    resetBtn();
                }
                break;
            case R.id.num_add:
                // Increments stop at maxBuyNum, also when the cap is 0 (too few points).
                if (buyNum >= maxBuyNum) {
                    ToastUtil.showShort(activity, "已到达兑换上限");
                } else {
                    buyNum++;
                    num.setText("" + buyNum);
                    resetBtn();
                }
                break;
            // Swaps the numNone view for the stepper and resets buyNum to 1. The num text is not
            // rewritten here.
            case R.id.num_none:
                numNone.setVisibility(View.GONE);
                numHave.setVisibility(View.VISIBLE);
                buyNum = 1;
                break;
            case R.id.point_product_detail_buy_submit:  //下单
                submit();
                break;
        }
    }

    /**
     * Greys the minus button exactly when buyNum is 1, the point where minus stops acting. It is
     * called after each stepper change to buyNum.
     */
    private void resetBtn() {
        if (buyNum == 1) {
            num_minus.setBackgroundResource(R.mipmap.num_control_minus_grey);
        } else {
            num_minus.setBackgroundResource(R.mipmap.num_control_minus);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address picker reports a chosen address with RESULT_OK. Any other code leaves
        // houseAddress unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == address_request) {
                // The picker returns its choice as a serialized Address under "bean". A null extra
                // still replaces houseAddress, but the address text is updated only for a non-null
                // one.
                houseAddress = (Address) data.getSerializableExtra("bean");
                if (houseAddress != null) {
                    address.setText(houseAddress.getAddressDetail());
                }
            }
        }
    }

    /**
     * Reads the user from DataCacheManager and takes that user's address as the starting
     * houseAddress. Name, phone and address are filled in only when that address has non-empty
     * detail text.
     */
    private void initAddress() {
        User user = DataCacheManager.getInstance().getUser();
        houseAddress = user.getAddress();
        if (!TextUtils.isEmpty(houseAddress.getAddressDetail())) {
            name.setText(user.getUserName());
            phone.setText(user.getMobileNum());
            address.setText(houseAddress.getAddressDetail());
        }
    }
}
