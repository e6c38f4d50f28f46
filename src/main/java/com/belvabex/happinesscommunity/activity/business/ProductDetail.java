/*
 * Shows the detail screen for one product. It reads a product, an id type and the caller's trolley
 * list from the launching intent. It then sends a chain of requests: business info for the
 * product, then the service stop time and the product details. The replies fill the header, price
 * labels, banner, HTML content and specification list. A NumControlLayout and the ShoppingTrolley
 * view share the quantity: adding or removing one updates the trolley, and the trolley's reset
 * listener writes counts back into the control. Leaving by either back button or the back key
 * returns the trolley list, starting count and pop flag to the caller under result code 111.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.library.BridgeWebView;
import com.hangzhou.jin.customview.TailsTextView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.BusInfoBySubIdPart;
import com.belvabex.happinesscommunity.entity.Product;
import com.belvabex.happinesscommunity.entity.ProductDetailBean;
import com.belvabex.happinesscommunity.entity.ServicePauseTime;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.WebViewUtils;
import com.belvabex.happinesscommunity.widget.CustomConvenientBanner;
import com.belvabex.happinesscommunity.widget.NumControlLayout;
import com.belvabex.library.image.ImagePagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ProductDetail extends BaseActivity {
    /**
     * This hides Activity.RESULT_OK, so inside this class and for callers checking
     * ProductDetail.RESULT_OK the code is 111, not the platform value.
     */
    public static final int RESULT_OK = 111;

    public static final String HAS_POP = "hasPop";
    public static final String BEFORE_NUM = "beforeNum";
    public static final String BEAN = "bean";
    public static final String DATA = "data";
    public static final String ID_TYPE = "idType";

    /**
     * Holds the image URLs for the banner. The same list is handed to the full-screen image pager
     * when a banner page is tapped.
     */
    private List<String> bannerList;

    @Bind(R.id.appbar) AppBarLayout appbar;
    @Bind(R.id.convenientBanner) CustomConvenientBanner convenientBanner;
    @Bind(R.id.bar_layout) RelativeLayout barLayout;
    @Bind(R.id.iv_back) ImageView backBtn2;
    @Bind(R.id.no_data_layout) RelativeLayout noneDataLayout;
    @Bind(R.id.miao_tuan) RelativeLayout miaoTuan;
    @Bind(R.id.product_num_control) NumControlLayout numControl;
    @Bind(R.id.product_title) TextView mProductTitle;
    @Bind(R.id.product_price) TailsTextView mProductPrice;
    @Bind(R.id.product_old_price) TailsTextView mProductOldPrice;
    @Bind(R.id.product_sold) TailsTextView mProductSold;
    @Bind(R.id.webView) BridgeWebView mWebView;
    @Bind(R.id.shopping_trolley) ShoppingTrolley trolley;
    @Bind(R.id.miaotuan1_1) TextView miaotuan1_1;
    @Bind(R.id.miaotuan1_2) ImageView miaotuan1_2;
    @Bind(R.id.miaotuan_text) TextView miaotuan_text;
    @Bind(R.id.iv_bottom_back) ImageView bottomBack;
    @Bind(R.id.product_info) LinearLayout productInfo;

    /**
     * Set from the intent product's count in numControl() and returned unchanged to the caller in
     * backToFragment. It stays 0 when no product came with the intent.
     */
    private int beforeNum = 0;
    private int idType;
    private String productId;
    private String subId;
    private Product bean;
    private List<Product> dataList;
    private ShoppingTrolleyAnim anim;

    @Override protected int getLayoutId() {
        return R.layout.life_service_product_detail;
    }

    /**
     * bean must be read before initTrolley, because initTrolley uses it to preset the quantity
     * from the caller's list. productId falls back to the plain "productId" extra only when no
     * Product was passed, and idType defaults to 0.
     */
    @Override protected void init() {
        setTitleVisibility(false);
        offsetAnim();
        bean = getIntent().getParcelableExtra(BEAN);
        if (bean != null) {
            productId = bean.getProductId();
        } else {
            productId = getIntent().getStringExtra("productId");
        }
        idType = getIntent().getIntExtra(ID_TYPE, 0);
        initTrolley();
        busInfoBySubIdPart();
    }

    /**
     * This is the first request. On a reply with data it stores subId, starts the stop-time
     * request, prepares the trolley's jump with the reply data and only then loads the product
     * details. A reply without data, or an error, shows the no-data layout, and nothing else
     * loads.
     */
    private void busInfoBySubIdPart() {
        Call<BusInfoBySubIdPart> call = createCallService(LifeService.class).busInfoBySubIdPart
                (null, null, productId, idType + "", SePref.getCommunityId());
        enqueue(call, new RetrofitCallbackListener<BusInfoBySubIdPart>() {
            @Override public void onSuccess(Call<BusInfoBySubIdPart> call,
                                            BusInfoBySubIdPart result) {
                BusInfoBySubIdPart.DataBean bean = result.getData();
                if (bean != null) {
                    subId = bean.getSubId();
                    setStopTime(subId);
                    trolley.initShoppingTrolleyJump(ProductDetail.this, bean);
                    initData();
                } else {
                    noneData();
                }
            }

            @Override public void onError(String msg) {
                noneData();
            }
        });
    }

    /**
     * The stop time is passed to the trolley only when the service time type is 2. Errors are
     * ignored, so the rest of the screen still loads without it.
     */
    private void setStopTime(String subId) {
        Call<ServicePauseTime> call = createCallService(ServiceService.class)
                .getServiceStopTime(subId);
        enqueue(call, new RetrofitCallbackListener<ServicePauseTime>() {
            @Override public void onSuccess(Call<ServicePauseTime> call,
                                            ServicePauseTime result) {
                ServicePauseTime.DataBean mBean = result.getData();
                if (mBean != null && (mBean.getServiceTimeType() == 1 || mBean
                        .getServiceTimeType() == 2) && mBean.getServiceTimeType() == 2) {
                    trolley.setStopTime(mBean);
                }
            }

            @Override public void onError(String msg) {

            }
        });
    }

    /**
     * A null or empty productId returns without any request and without showing the no-data
     * layout.
     */
    private void initData() {
        if (productId == null || productId.equalsIgnoreCase("")) {
            return;
        }

        Call<ProductDetailBean> call = createCallService(LifeService.class).productDetails
                (productId, idType);
        enqueue(call, new RetrofitCallbackListener<ProductDetailBean>() {

            @Override public void onSuccess(Call<ProductDetailBean> call,
                                            final ProductDetailBean result) {
                // This local bean is the server's DataBean and hides the bean field. Inside this
                // callback, bean means the reply data, not the intent product.
                final ProductDetailBean.DataBean bean = result.getData();
                if (bean != null) {
                    mProductTitle.setText(bean.getProductName());
                    mProductPrice.setRightTxt(bean.getProductUnit());
                    mProductPrice.setText(StringUtils.doubleToString(bean.getProductPrice()));
                    mProductPrice.setLeftTxt("￥");
                    mProductOldPrice.setRightTxt(bean.getProductUnit());
                    mProductOldPrice.setLeftTxt("￥");
                    mProductOldPrice.setText(StringUtils.doubleToString(bean.getOriginalPrice()));
                    mProductSold.setRightTxt(bean.getProductSold());
                    numControl.initNum(0);
                    // The quantity limit is the smaller of the stock capped at 99 and the purchase
                    // limit, where a limit of 0 means unlimited. For example, stock 150 with limit
                    // 5 gives 5, and stock 30 with limit 0 gives 30.
                    int max = bean.getProductStock() > 99 ? 99 : bean.getProductStock();
                    int productLimitBuy = bean.getProductLimitBuy() != 0 ? bean
                            .getProductLimitBuy() : Integer.MAX_VALUE;
                    max = max > productLimitBuy ? productLimitBuy : max;
                    numControl.setMax(max);
                    // These listeners act only once clicks are enabled, which happens further down
                    // in this callback. anim is created by numControl(), which also runs in this
                    // callback, so it exists before any click can reach these listeners.
                    numControl.AddControlEventListener(new NumControlLayout.AddEventListener() {
                        @Override public void controlAddOneEventListener() {
                            if (numControl.isCouldClick()) {
                                anim.setAnim(numControl.getAddIconCoor(), trolley.getIconLayout());
                                trolley.add(bean);
                            }
                        }
                    }, new NumControlLayout.MinusEventListener() {
                        @Override public void controlMinusOneEventListener() {
                            if (numControl.isCouldClick()) {
                                trolley.minus(bean);
                            }
                        }
                    });
                    // When the trolley changes this product's count elsewhere, the control is
                    // reset to the new count so the two stay in step.
                    trolley.AddResetItemNumListener(bean, new ShoppingTrolley.ResetItemNumListener() {
                        @Override public void resetItemNumListener(
                                Product mShoppingTrolleyBean, int afterNum, int beforeNum) {
                            numControl.resetNum(afterNum);
                        }
                    });
                    WebViewUtils.setDataScriptListener(mWebView, "", "",
                            bean.getProductContent());
                    banner(bean);
                    // This runs after the server values are set. When an intent product exists it
                    // overwrites the title, price, units and sold text with that product's values,
                    // though it leaves the old price text alone.
                    initFirstData();
                    // The quantity is reset to 0 above and then restored from the caller's trolley
                    // list. The list is matched on the reply's product id.
                    if (bean != null && dataList != null) {
                        Product shoppingTrolleyBean = getShoppingTrolleyBean(dataList, bean
                                .getProductId());
                        if (shoppingTrolleyBean != null) {
                            numControl.initNum(shoppingTrolleyBean.getCount());
                        }
                    }
                    // This re-enables the controls that initTrolley disabled, now that a product
                    // has been loaded.
                    numControl.setCouldClick(true);
                    trolley.setCouldClick(true);
                    // When the intent carried a product, this sets the maximum and the add and
                    // minus listeners again. Those listeners come from the intent product and do
                    // not check isCouldClick.
                    numControl();
                    // Each specification string becomes one single-line TextView with a 6-pixel
                    // top and bottom margin, truncated at the end. An empty or missing list hides
                    // the section.
                    if (bean.getSpecificationList() != null && bean.getSpecificationList().size
                            () != 0) {
                        productInfo.setVisibility(View.VISIBLE);
                        for (String str : bean.getSpecificationList()) {
                            TextView tv = new TextView
                                    (ProductDetail.this);

                            LinearLayout.LayoutParams params = new LinearLayout
                                    .LayoutParams(ViewGroup
                                    .LayoutParams
                                    .MATCH_PARENT,
                                    ViewGroup
                                            .LayoutParams
                                            .WRAP_CONTENT);
                            params.setMargins(0, 6,
                                    0, 6);
                            tv.setLayoutParams(params);
                            tv.setText(str);
                            tv.setTextSize(15);
                            tv.setSingleLine();
                            tv.setEllipsize(android.text.TextUtils.TruncateAt.END);
                            tv.setBackgroundColor(Color.WHITE);
                            tv.setTextColor(ContextCompat.getColor(ProductDetail.this, R
                                    .color.font_color_black));
                            tv.setGravity(Gravity.START);
                            productInfo.addView(tv);
                        }
                    } else {
                        productInfo.setVisibility(View.GONE);
                    }
                } else {
                    noneData();
                }
            }

            @Override public void onError(String msg) {

                noneData();

            }
        });
    }

    /**
     * This shows the empty-state layout and makes its bottom back button close the screen. Unlike
     * the other back paths, no result is set here.
     */
    private void noneData() {
        noneDataLayout.setVisibility(View.VISIBLE);
        bottomBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * This takes the caller's trolley list, which may be null if the extra is absent, and restores
     * the pop state. If the intent product is in the list, it presets the count. Both controls
     * stay disabled until initData loads the details.
     */
    private void initTrolley() {
        dataList = getIntent().getParcelableArrayListExtra(DATA);
        trolley.injectShoppingTrolleyList(dataList);
        if (getIntent().getBooleanExtra(HAS_POP, false)) {
            trolley.setHasPop();
        }

        if (bean != null && dataList != null) {
            Product shoppingTrolleyBean = getShoppingTrolleyBean(dataList, bean.getProductId());
            if (shoppingTrolleyBean != null) {
                numControl.initNum(shoppingTrolleyBean.getCount());
            }
        }
        numControl.setCouldClick(false);
        trolley.setCouldClick(false);
    }

    /**
     * Returns the first item whose id matches, ignoring case, or null if none matches. Every item
     * in the list needs a non-null product id, or this call throws.
     */
    private Product getShoppingTrolleyBean(List<Product> result, String id) {
        for (Product mShoppingTrolleyBean : result) {
            if (mShoppingTrolleyBean.getProductId().equalsIgnoreCase(id)) {
                return mShoppingTrolleyBean;
            }
        }
        return null;
    }

    /**
     * This fills the header from the intent product, not from the server reply. Any exception
     * raised while setting the text is printed and swallowed, so the screen keeps whatever text it
     * already had.
     */
    private void initFirstData() {
        if (bean != null) {
            try {
                mProductTitle.setText(bean.getProductName());
                mProductPrice.setRightTxt(bean.getProductUnit());
                mProductPrice.setLeftTxt("￥");
                mProductOldPrice.setRightTxt(bean.getProductUnit());
                mProductOldPrice.setLeftTxt("￥");
                mProductPrice.setText(StringUtils.doubleToString(bean.getProductPrice()));
                mProductSold.setRightTxt(bean.getProductSold());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * anim must exist before the first add click, because both sets of add listeners use it. The
     * min and max toast texts are set even when there is no intent product.
     */
    private void numControl() {
        anim = new ShoppingTrolleyAnim(this);

        if (bean != null) {
            beforeNum = bean.getCount();
            int max = bean.getProductStock() > 99 ? 99 : bean.getProductStock();
            int productLimitBuy = bean.getProductLimitBuy() != 0 ? bean.getProductLimitBuy() :
                    Integer.MAX_VALUE;
            max = max > productLimitBuy ? productLimitBuy : max;
            numControl.setMax(max);
            numControl.AddControlEventListener(new NumControlLayout.AddEventListener() {
                @Override public void controlAddOneEventListener() {
                    anim.setAnim(numControl.getAddIconCoor(), trolley.getIconLayout());
                    trolley.add(bean);
                }
            }, new NumControlLayout.MinusEventListener() {
                @Override public void controlMinusOneEventListener() {
                    trolley.minus(bean);
                }
            });
            trolley.AddResetItemNumListener(bean, new ShoppingTrolley.ResetItemNumListener() {
                @Override
                public void resetItemNumListener(Product mShoppingTrolleyBean, int afterNum,
                                                 int beforeNum) {
                    numControl.resetNum(afterNum);

                }
            });
        }
        numControl.setMinToast("选购数量不能再少了");
        numControl.setMaxToast("已到达选购上限");
    }

    /**
     * The banner only scrolls by hand, since looping is off in every case. Indicator dots are
     * shown only for more than one image. A running activity, meaning isStart with type 0 or 1,
     * uses the second indicator drawables and shows the activity strip: type 0 gets the red
     * flash-sale text and type 1 the yellow group-buy text. Otherwise the strip is hidden.
     */
    private void banner(ProductDetailBean.DataBean dataBean) {
        bannerList = new ArrayList<>(4);
        for (ProductDetailBean.DataBean.ImagesBean image : dataBean.getImages()) {
            bannerList.add(image.getUrlPath());
        }
        if (dataBean.isStart() && (dataBean.getActivityType() == 0 || dataBean
                .getActivityType() == 1)) {
            if (bannerList.size() > 1) {
                convenientBanner.setCanLoop(false);
                convenientBanner.setPointViewVisible(true);
                convenientBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {

                    @Override public BannerViewHolder createHolder() {
                        return new BannerViewHolder();
                    }
                }, bannerList).setPageIndicator(new int[]{R.drawable
                        .white_indicator_product_detail2, R.drawable
                        .red_indicator_product_detail2})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign
                                .CENTER_HORIZONTAL);
            } else {
                convenientBanner.setCanLoop(false);
                convenientBanner.setPointViewVisible(false);
                convenientBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {

                    @Override public BannerViewHolder createHolder() {
                        return new BannerViewHolder();
                    }
                }, bannerList);
            }
            miaoTuan.setVisibility(View.VISIBLE);
            if (dataBean.getActivityType() == 0 && dataBean.isStart()) {
                miaotuan1_1.setVisibility(View.VISIBLE);
                miaotuan1_2.setVisibility(View.GONE);
                miaoTuan.setBackgroundColor(ContextCompat.getColor(this, R.color
                        .font_color_red_80));
                miaotuan_text.setText("该商品正在秒杀进行中");
            } else if (dataBean.getActivityType() == 1 && dataBean.isStart()) {
                miaotuan1_1.setVisibility(View.GONE);
                miaotuan1_2.setVisibility(View.VISIBLE);
                miaoTuan.setBackgroundColor(ContextCompat.getColor(this, R.color
                        .font_color_yellow_80));
                miaotuan_text.setText("该商品正在团购进行中");
            }
        } else {
            if (bannerList.size() > 1) {
                convenientBanner.setCanLoop(false);
                convenientBanner.setPointViewVisible(true);
                convenientBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {

                    @Override public BannerViewHolder createHolder() {
                        return new BannerViewHolder();
                    }
                }, bannerList).setPageIndicator(new int[]{R.drawable.white_indicator_product_detail, R
                        .drawable.red_indicator_product_detail})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign
                                .CENTER_HORIZONTAL);
            } else {
                convenientBanner.setCanLoop(false);
                convenientBanner.setPointViewVisible(false);
                convenientBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {

                    @Override public BannerViewHolder createHolder() {
                        return new BannerViewHolder();
                    }
                }, bannerList);
            }
            miaoTuan.setVisibility(View.GONE);
        }
        // Tapping a page opens the image pager with the whole URL list and the tapped index, so
        // the pager starts on that image.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int i) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("image_urls", (Serializable) bannerList);
                bundle.putSerializable("image_index", i);
                qStartActivity(ImagePagerActivity.class, bundle);
            }
        });
    }

    /**
     * createView must run before UpdateUI, because UpdateUI loads the URL into the view that
     * createView stored. The image is stretched to fill the page, not cropped.
     */
    class BannerViewHolder implements Holder<String> {
        private SimpleDraweeView imageView;

        @Override public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override public void UpdateUI(Context context, int position, String data) {
            imageView.setImageURI(Uri.parse(data));
        }
    }

    /**
     * This fades the bar in as the app bar collapses, and the percentage is the scrolled share of
     * the total range. For example, offset -240 of a 400 range gives 0.6, so alpha is 0.4 and
     * iv_back is hidden. Between 0.2 and 0.4 the alpha stays at 0.2. Exactly 0.4 falls to the last
     * branch, giving alpha 0.4. Only a full collapse, at 1, shows iv_back.
     */
    private void offsetAnim() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int maxScroll = appBarLayout.getTotalScrollRange();
                float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
                if (percentage > 0.4 && percentage < 1) {
                    barLayout.setAlpha(percentage - 0.2f);
                    backBtn2.setVisibility(View.GONE);
                } else if (percentage < 0.4 && percentage > 0.2) {
                    barLayout.setAlpha(0.2f);
                    backBtn2.setVisibility(View.GONE);
                } else if (percentage == 1) {
                    backBtn2.setVisibility(View.VISIBLE);
                    barLayout.setAlpha(percentage);
                } else {
                    backBtn2.setVisibility(View.GONE);
                    barLayout.setAlpha(percentage);
                }
            }
        });
    }

    /**
     * Both back buttons lead to the same exit, which hands the trolley state back to the caller.
     */
    @OnClick({R.id.back_btn, R.id.iv_back}) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
            case R.id.iv_back:
                backToFragment();
                break;
        }
    }

    /**
     * The caller gets the trolley's current list, the count the product started with and whether
     * the trolley popup was shown. This lets it update its own trolley to match.
     */
    public void backToFragment() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(DATA, (ArrayList<Product>) trolley.getDataList());
        bundle.putInt(BEFORE_NUM, beforeNum);
        bundle.putBoolean(HAS_POP, trolley.hasPop());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The back key is sent through backToFragment so the trolley state is returned rather than
     * lost. Other keys keep the default handling.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToFragment();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public void onResume() {
        super.onResume();
        if (convenientBanner != null) {

            //开始自动翻页
            convenientBanner.startTurning(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (convenientBanner != null) {

            //停止翻页
            convenientBanner.stopTurning();
        }
    }

    /**
     * Only request code 884 is forwarded to the trolley view, which handles that result itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 884) {
            trolley.onActivityResult(requestCode, resultCode, data);
        }
    }
}
