/*
 * Drives the bottom cart bar: it keeps a list of Product entries with counts and rebuilds
 * everything it displays from that list in computeValues. It shows the total, the item badge, the
 * pay button state and a red packet hint. add, minus, resetCount, minusMax and clearUp find
 * entries by product id, ignoring case, change the count, optionally tell a ResetItemNumListener,
 * and then call computeValues. initShoppingTrolleyJump must run before setStopTime or setHasPop,
 * because both use the helper it creates. Red packets load asynchronously when the user is logged
 * in. onActivityResult reloads them if the login state changed. Tapping the icon opens a
 * ShopListDialog of the entries.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hangzhou.jin.customview.TailsTextView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.BusInfoBySubIdPart;
import com.belvabex.happinesscommunity.entity.Product;
import com.belvabex.happinesscommunity.entity.RedRed;
import com.belvabex.happinesscommunity.entity.ServicePauseTime;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.utils.AnimUtils;
import com.belvabex.happinesscommunity.utils.MoneyUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.widget.ItemNumTextView;
import com.belvabex.happinesscommunity.widget.ShopListDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ShoppingTrolley extends RelativeLayout {
    /**
     * isShowing stops the detail dialog from opening twice. isLogin holds the login state last
     * seen, so onActivityResult can detect a change.
     */
    private boolean isShowing, isLogin = false;
    private List<Product> dataList;
    private Context context;
    private ItemNumTextView product_num;
    private RelativeLayout layout;
    private View mask;
    private TailsTextView total_price, red_packet;
    private TextView pay;
    private PayOnClickListener mPayOnClickListener;
    private boolean isCouldClick = true;
    /**
     * The Y offset handed to ShopListDialog; it stays 180 until initShoppingTrolley passes another
     * value.
     */
    private int marginTop = 180;
    private RelativeLayout icon_layout;
    private ImageView icon;
    /**
     * The sum from the last computeValues run; setRedRedText reads it through getTotalMoney.
     */
    private double totalMoney = 0;
    private List<RedRed.DataBean> redList;
    /**
     * The shop's minimum order amount; 0 means there is no minimum, which setIconPay handles
     * separately.
     */
    private Double price = 0d;
    /**
     * Written only by setIconPay; the pay click handler checks it.
     */
    private boolean canPay = false;
    private ShoppingTrolleyJump mShoppingTrolleyJump;
    /**
     * When non-null, ResetItemNumListener callbacks go out only for the product with this id.
     */
    private Product mShoppingTrolleyBean = null;
    private String subId;

    public ShoppingTrolley(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        dataList = new ArrayList<>();
        View view = View.inflate(context, R.layout.shopping_trolley, null);
        addView(view);
        product_num = (ItemNumTextView) view.findViewById(R.id.product_num);
        layout = (RelativeLayout) view.findViewById(R.id.white_space);
        mask = view.findViewById(R.id.view_property_cover);
        total_price = (TailsTextView) view.findViewById(R.id.total_price);
        red_packet = (TailsTextView) view.findViewById(R.id.red_packet);
        pay = (TextView) view.findViewById(R.id.pay);
        pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing while setIconPay reports the cart below the minimum or empty.
                if (!canPay) return;
                if (mPayOnClickListener != null) {
                    mPayOnClickListener.payOnClickListener();
                }
            }
        });
        // The empty listener makes the bar clickable, so taps on it are consumed here and do not
        // reach views underneath.
        view.findViewById(R.id.trolley_child_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        icon_layout = (RelativeLayout) view.findViewById(R.id.icon_layout);
        icon = (ImageView) view.findViewById(R.id.icon);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCouldClick(false) lets the host block the detail dialog.
                if (!isCouldClick) return;
                showTrolleyDetail();
            }
        });
    }

    public void setCouldClick(boolean cbool) {
        isCouldClick = cbool;
    }

    /**
     * subId and isLogin are set first because setMinPrice already runs computeValues and
     * initRedPacket needs subId. The returned helper is also stored for setStopTime and setHasPop.
     */
    public ShoppingTrolleyJump initShoppingTrolleyJump(Context cc, BusInfoBySubIdPart.DataBean subBeans) {
        subId = subBeans.getSubId();
        isLogin = SePref.isLogin();
        setMinPrice(subBeans.getSubMinprice());
        initRedPacket(cc, subId);
        mShoppingTrolleyJump = new ShoppingTrolleyJump(cc, this, subBeans);
        return mShoppingTrolleyJump;
    }

    /**
     * 设置店铺暂停营业时间
     *
     * @param data
     */
    public void setStopTime(ServicePauseTime.DataBean data) {
        mShoppingTrolleyJump.setStopTime(data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 998 carries a product list; a detail page closed without a result brings none.
        if (requestCode == 998 && data != null) {
            List<Product> da = data.getParcelableArrayListExtra("data");
            injectShoppingTrolleyList(da);
            if (data.getBooleanExtra("hasPop", false)) {
                setHasPop();
            }
        }
        // If the user logged in or out on the other screen, red packets are reloaded. The
        // recompute then shows or hides the hint; after a logout redList was just reset to empty,
        // so the hint hides.
        if (isLogin != SePref.isLogin()) {
            isLogin = SePref.isLogin();
            initRedPacket(context, subId);
            computeValues();
        }
    }

    public void setHasPop() {
        mShoppingTrolleyJump.setHasPop();
    }

    /**
     * 返回是否有弹窗
     */
    public boolean hasPop() {
        // Null-safe, so it can be called before initShoppingTrolleyJump.
        return mShoppingTrolleyJump == null ? false : mShoppingTrolleyJump.hasPop();
    }

    /**
     * 初始化红包文字,用于登录显示,退出关闭
     */
    public void initRedPacket(Context cc, String subId) {
        // redList is emptied first, so a logged-out user, or a pending request, shows no stale
        // packets.
        redList = new ArrayList<>();
        if (SePref.isLogin()) {
            ((BaseActivity) cc).enqueue(((BaseActivity) cc).createCallService(LifeService.class).getRedPacketSC(subId), new RetrofitCallbackListener<RedRed>() {
                @Override
                public void onSuccess(Call<RedRed> call, RedRed result) {
                    redList = result.getData();
                    // The count is recovered from the badge text that computeValues wrote.
                    String t = product_num.getText().toString();
                    if (t != null && !t.equalsIgnoreCase("")) {
                        // 数量超过99时显示为"...",此时数量必不为0
                        setRedRedText("...".equals(t) ? 100 : Integer.parseInt(t), redList);
                    }else{
                        setRedRedText(0, redList);
                    }
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    /**
     * 获取满减门槛最小的红包,门槛相同时取金额大的.
     */
    private RedRed.DataBean getRedRedMin(List<RedRed.DataBean> redList) {
        // Example: {threshold 50, money 5}, {30, 3}, {30, 4} → starts at 50/5, 30 is lower so 30/3
        // is taken, then the equal threshold with more money gives 30/4.
        RedRed.DataBean beanMin = null;
        if (redList != null && redList.size() != 0) {
            beanMin = redList.get(0);
            if (redList.size() > 1) {
                for (int i = 1; i < redList.size(); i++) {
                    if (redList.get(i).getExchange() == beanMin.getExchange()) {
                        if (redList.get(i).getMoney() > beanMin.getMoney()) {
                            beanMin = redList.get(i);
                        }
                    } else if (redList.get(i).getExchange() < beanMin.getExchange()) {
                        beanMin = redList.get(i);
                    }
                }
            }
        } else {
            red_packet.setVisibility(GONE);
        }

        return beanMin;
    }

    /**
     * 设置红包显示文字的内容
     */
    private void setRedRedText(int num, List<RedRed.DataBean> redList) {
        // Packets whose threshold the total already meets are eligible. If none are eligible, the
        // hint shows how far the total is from the lowest threshold. Otherwise it names the
        // eligible packet whose money is closest to the total, preferring one that does not exceed
        // it.
        if (redList != null && redList.size() != 0) {
            /**
             * 首先判别满减红包
             */
            //获取满足红包使用条件的集合,exchange小于等于总价.
            List<RedRed.DataBean> redListTemp = new ArrayList<>();
            //获取商品总价.
            double price = getTotalMoney();
            for (RedRed.DataBean bean : redList) {
                if (price >= bean.getExchange()) {
                    redListTemp.add(bean);
                }
            }
            if (redListTemp.size() == 0) {
                RedRed.DataBean bean = getRedRedMin(redList);
                // Example: total 12.5 and the lowest threshold is 30 with 5 off → the shortfall
                // 17.5 is formatted by StringUtils and the text reads as 17.5 short of a 5 yuan
                // packet.
                red_packet.setText("差" + StringUtils.doubleToString(bean.getExchange() - price) + "元可用" + (int) bean.getMoney() + "元红包");
                // With an empty cart the shortfall text is replaced by the threshold itself, or by
                // a plain "usable" text when the threshold is 0.
                if (num == 0) {
                    if (bean.getExchange() == 0 || bean.getExchange() == 0) {
                        red_packet.setText("可用" + (int) bean.getMoney() + "元红包");
                    } else {
                        red_packet.setText("满" + StringUtils.doubleToIntegerString(bean.getExchange()) + "元可用" + (int) bean.getMoney() + "元红包");
                    }
                }
                red_packet.setVisibility(VISIBLE);
            } else {
                //在金额不超过总价的红包中,找与总价差值最小的一个.
                List<RedRed.DataBean> redListTemp1 = new ArrayList<>();
                for (RedRed.DataBean bean : redListTemp) {
                    // Example: total 40, eligible money 5, 10 and 50 → 5 and 10 are kept; the gaps
                    // are 35 and 30, so 10 is shown. In effect this is the largest amount not
                    // above the total.
                    if (price >= bean.getMoney()) {
                        redListTemp1.add(bean);
                    }
                }
                if (redListTemp1.size() > 0) {
                    int index = 0;
                    //金额差为正数中最小的一个.
                    double dMin = price - redListTemp1.get(0).getMoney();
                    if (redListTemp1.size() > 1) {
                        for (int i = 1; i < redListTemp1.size(); i++) {
                            if (price - redListTemp1.get(i).getMoney() < dMin) {
                                dMin = price - redListTemp1.get(i).getMoney();
                                index = i;
                            }
                        }
                    }
                    RedRed.DataBean t = redListTemp1.get(index);
                    red_packet.setText("可用" + (int) t.getMoney() + "元红包");
                    red_packet.setVisibility(VISIBLE);
                } else {

                    // Reached only when every eligible packet's money exceeds the total; the one
                    // with the smallest excess is shown.
                    List<RedRed.DataBean> redListTemp2 = new ArrayList<>();
                    for (RedRed.DataBean bean : redListTemp) {
                        if (price < bean.getMoney()) {
                            redListTemp2.add(bean);
                        }
                    }
                    if (redListTemp2.size() > 0) {
                        //判断值>总价的红包,查总价差金额最小的,然后返回.
                        int index = 0;
                        double dMin = Math.abs(redListTemp2.get(0).getMoney() - price);
                        if (redListTemp2.size() > 1) {
                            for (int i = 1; i < redListTemp2.size(); i++) {
                                if (Math.abs(redListTemp2.get(i).getMoney() - price) < dMin) {
                                    dMin = Math.abs(redListTemp2.get(i).getMoney() - price);
                                    index = i;
                                }
                            }
                        }
                        RedRed.DataBean t = redListTemp2.get(index);
                        red_packet.setText("可用" + (int) t.getMoney() + "元红包");
                        red_packet.setVisibility(VISIBLE);
                    }
                }
            }

        } else {
            red_packet.setVisibility(GONE);
        }
    }

    public void addPayOnClickListener(PayOnClickListener mPayOnClickListener) {
        this.mPayOnClickListener = mPayOnClickListener;
    }

    /**
     * 获取icon布局
     *
     * @return
     */
    public RelativeLayout getIconLayout() {
        return icon_layout;
    }

    @Override
    public void setVisibility(int visibility) {
        // The visibility change is applied before the slide-in or slide-out animation starts.
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            AnimUtils.startAnimation(context, this, R.anim.bottom_in_transtion);
        } else if (visibility == GONE || visibility == INVISIBLE) {
            AnimUtils.startAnimation(context, this, R.anim.bottom_out_transtion);
        }
    }

    /**
     * 注入购物列表,替换为当次传入的数据源.
     *
     * @param dataList
     */
    public void injectShoppingTrolleyList(List<Product> dataList) {
        // The passed list object itself becomes the cart data, and the current marginTop is kept.
        initShoppingTrolley(dataList, marginTop);
    }

    /**
     * 初始化购物列表
     *
     * @param dataList 数据集合
     * @param marTop   dialog与View的Y间距marginTop.
     */
    public void initShoppingTrolley(List<Product> dataList, int marTop) {
        // A null list keeps the current data but still applies the margin and recomputes.
        if (dataList != null)
            this.dataList = dataList;
        marginTop = marTop;
        computeValues();
    }

    public List<Product> getDataList() {
        return dataList;
    }

    public void showTrolleyDetail() {
        if (context == null || dataList == null)
            return;
        // The loop runs backwards so removals do not shift unvisited indexes. Zero-count entries
        // left by minus or clearUp are pruned only here.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (dataList.get(i).getCount() == 0) dataList.remove(i);
        }
        // isShowing is cleared again in the dialog's dismiss callback.
        if (dataList.size() == 0 || isShowing) return;
        isShowing = true;
        AnimUtils.startAnimation(context, layout, R.anim.shalldow_in, 100);
        layout.setVisibility(VISIBLE);
        // The dialog receives this trolley and the same list object, not a copy.
        new ShopListDialog().ShowShopListDialog(this,context, mask, dataList, marginTop, 58, new ShopListDialog.DataChangeListener() {
            @Override
            public void change() {

            }

            @Override
            public void dismiss() {
                // The shade fades out 170 ms later, but isShowing is cleared at once, so the
                // dialog can reopen before the shade hides.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AnimUtils.startAnimation(context, layout, R.anim.shalldow_out, 30);
                        layout.setVisibility(GONE);
                    }
                }, 170);
                isShowing = false;
            }
        });
    }

    /**
     * Example: 3.5 × 2 plus 10 × 1 → total 17 and a badge of 3. The raw-data listener is called
     * once per entry during the sum. The pay button, badge and red packet hint are then all
     * refreshed from these two values.
     */
    public void computeValues() {
        if (dataList == null) return;
        double totalPrice = 0;
        int num = 0;
        for (Product bean : dataList) {
            totalPrice = totalPrice + bean.getProductPrice() * bean.getCount();
            if (mUpdateRawDataListener != null) {
                mUpdateRawDataListener.updateRawDataListener(bean);
            }
            num = num + bean.getCount();
        }
        totalMoney = totalPrice;
        setIconPay(num, totalPrice);
        if (totalPrice == 0) {
            total_price.setText(MoneyUtils.getPriceStyle(0., ""));
        } else {
            total_price.setText(MoneyUtils.getPriceStyle(totalPrice, ""));
        }
        // Counts over 99 show "..."; initRedPacket maps that text back to 100.
        if (num > 99) {
            product_num.setText("...");
        } else {
            product_num.setText(String.valueOf(num));
        }
        setRedRedText(num, redList);
    }

    private UpdateRawDataListener mUpdateRawDataListener;

    public interface UpdateRawDataListener {
        void updateRawDataListener(Product bean);
    }

    public void addUpdateRawDataListener(UpdateRawDataListener mUpdateRawDataListener) {
        this.mUpdateRawDataListener = mUpdateRawDataListener;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    private void setMinPrice(Double price) {
        this.price = price;
        computeValues();
    }

    private void setIconPay(int num, double totalPrice) {
        // With no minimum, the button is enabled only when at least one item is in the cart.
        if (price == 0) {
            pay.setText("选好了");
            if (num == 0) {
                canPay = false;
                pay.setTextColor(ContextCompat.getColor(context, R.color.font_white));
                pay.setBackgroundColor(Color.parseColor("#aaaaaa"));
            } else {
                canPay = true;
                pay.setTextColor(ContextCompat.getColor(context, R.color.font_main));
                pay.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color));
            }
        } else if (price != 0) {
            // Example: minimum 20, total 17 → diff -3, button disabled, the text shows 3 still
            // missing. An empty cart instead shows the minimum with a "starting from" suffix.
            double diff = totalPrice - price;
            if (diff >= 0) {
                canPay = true;
                pay.setText("选好了");
                pay.setTextColor(ContextCompat.getColor(context, R.color.font_main));
                pay.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color));
            } else {
                canPay = false;
                pay.setTextColor(ContextCompat.getColor(context, R.color.font_white));
                pay.setBackgroundColor(Color.parseColor("#aaaaaa"));
                if (num == 0) {
                    pay.setText("￥" + StringUtils.doubleToString(price) + "起");
                } else {
                    pay.setText("还差￥" + StringUtils.doubleToString(price - totalPrice));
                }
            }
        }
    }

    /**
     * 添加商品
     *
     * @param mShoppingTrolleyBean 商品
     * @param notice 是否通知Activity,Item侧关键字变化.
     * @return
     */
    public boolean add(Product mShoppingTrolleyBean, boolean notice) {
        // An existing entry is incremented in place. With notice set, the listener gets before =
        // after − 1.
        for (Product stb : dataList) {
            if (stb.getProductId().equalsIgnoreCase(mShoppingTrolleyBean.getProductId())) {
                stb.setCount(stb.getCount() + 1);
                if (notice) {
                    resetItemNumListener(stb, stb.getCount(), stb.getCount() - 1);
                }
                computeValues();
                return true;
            }
        }
        // A new product's own object is stored with its count forced to 1, and no listener is
        // notified on this path.
        mShoppingTrolleyBean.setCount(1);
        dataList.add(mShoppingTrolleyBean);
        computeValues();
        return true;
    }

    public boolean add(Product mShoppingTrolleyBean) {
        return add(mShoppingTrolleyBean, false);
    }

    public boolean minus(Product mShoppingTrolleyBean, boolean notice) {
        return minus(mShoppingTrolleyBean.getProductId(), notice);
    }

    public boolean minus(Product mShoppingTrolleyBean) {
        return minus(mShoppingTrolleyBean.getProductId(), false);
    }

    public boolean minus(String itemId, boolean notice) {
        for (Product stb : dataList) {
            if (stb.getProductId().equalsIgnoreCase(itemId)) {
                // The count stops at 0 but the entry stays in the list. The method returns true
                // whenever the id is found and false only when it is absent.
                if (stb.getCount() > 0) {
                    stb.setCount(stb.getCount() - 1);
                }
                if (notice) {
                    resetItemNumListener(stb, stb.getCount(), stb.getCount() + 1);
                }
                computeValues();
                return true;
            }
        }
        return false;
    }

    public boolean minus(String itemId) {
        return minus(itemId, false);
    }

    /**
     * 将商品数量重置为回显的数量.
     *
     * @param mShoppingTrolleyBean
     */
    public void resetCount(Product mShoppingTrolleyBean) {
        if (mShoppingTrolleyBean == null) return;
        for (Product stb : dataList) {
            if (stb.getProductId().equalsIgnoreCase(mShoppingTrolleyBean.getProductId())) {
                // The listener fires before the overwrite, so beforeNum is the stored count.
                resetItemNumListener(stb, mShoppingTrolleyBean.getCount(), stb.getCount());
                stb.setCount(mShoppingTrolleyBean.getCount());
                computeValues();
                return;
            }
        }
    }

    /**
     * 修改商品数量.
     *
     * @param mShoppingTrolleyBean
     * @param tempNum              上一次操作时的商品数量.
     */
    public void resetCount(Product mShoppingTrolleyBean, int tempNum) {
        if (mShoppingTrolleyBean == null) return;
        for (Product stb : dataList) {
            if (stb.getProductId().equalsIgnoreCase(mShoppingTrolleyBean.getProductId())) {
                // Here the caller supplies the before value instead of the stored count.
                resetItemNumListener(stb, mShoppingTrolleyBean.getCount(), tempNum);
                stb.setCount(mShoppingTrolleyBean.getCount());
                computeValues();
                return;
            }
        }
    }

    public void minusMax(Product mShoppingTrolleyBean) {
        for (Product stb : dataList) {
            if (stb.getProductId().equalsIgnoreCase(mShoppingTrolleyBean.getProductId())) {
                // The stored count goes to 0; beforeNum comes from the passed product's count, not
                // the stored one.
                stb.setCount(0);
                resetItemNumListener(stb, stb.getCount(), mShoppingTrolleyBean.getCount());
                computeValues();
                break;
            }
        }
    }

    public void clearUp() {
        for (Product bean : dataList) {
            //先处理减少.
            resetItemNumListener(bean, 0, bean.getCount());
            bean.setCount(0);
        }
        computeValues();
    }

    public void AddResetItemNumListener(ResetItemNumListener mResetItemNumListener) {
        this.mResetItemNumListener = mResetItemNumListener;
    }

    /**
     * Registers the listener and limits its callbacks to this product's id.
     */
    public void AddResetItemNumListener(Product mShoppingTrolleyBean_, ResetItemNumListener mResetItemNumListener) {
        AddResetItemNumListener(mResetItemNumListener);
        mShoppingTrolleyBean = mShoppingTrolleyBean_;
    }

    private ResetItemNumListener mResetItemNumListener;

    public interface ResetItemNumListener {
        void resetItemNumListener(Product mShoppingTrolleyBean, int afterNum, int beforeNum);
    }

    /**
     * With no product filter, every change is forwarded; with one, only changes to the matching id
     * are forwarded.
     */
    private void resetItemNumListener(Product mShoppingTrolleyBean_, int afterNum, int beforeNum) {
        if (mResetItemNumListener != null) {
            if (mShoppingTrolleyBean != null) {
                if (mShoppingTrolleyBean.getProductId().equalsIgnoreCase(mShoppingTrolleyBean_.getProductId())) {
                    mResetItemNumListener.resetItemNumListener(mShoppingTrolleyBean_, afterNum, beforeNum);
                }
            } else
                mResetItemNumListener.resetItemNumListener(mShoppingTrolleyBean_, afterNum, beforeNum);
        }
    }

    /**
     * Package-private, so only code in this package can implement the pay callback.
     */
    interface PayOnClickListener {
        void payOnClickListener();
    }
}
