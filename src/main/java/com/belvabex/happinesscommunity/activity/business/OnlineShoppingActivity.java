/*
 * Shows one shop, picked by the "subjectId" intent extra, with a collapsing header, a row of
 * category tabs over a pager of product fragments, and a shopping trolley. init sets up the header
 * and the trolley, then requests the shop info. When that request succeeds, it fills the header,
 * stores busId and rating, and starts the category and stop-time requests. The category result
 * builds the pager and then the tabs. selectPosition is shared by the tab listener and the
 * category popup, and cartMap keeps per-product quantities reported by the trolley. One onClick
 * handles every clickable view.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.BusInfoBySubIdPart;
import com.belvabex.happinesscommunity.entity.Product;
import com.belvabex.happinesscommunity.entity.ProductTypeInfo;
import com.belvabex.happinesscommunity.entity.ServicePauseTime;
import com.belvabex.happinesscommunity.entity.resp.ShopCategoryResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.utils.AnimUtils;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.widget.ShopTypePopupWindow;
import com.belvabex.happinesscommunity.widget.SlidingTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Implements View.OnClickListener so the menu arrow and the type-select overlay can use the same
 * onClick as the views bound by the annotation.
 */
public class OnlineShoppingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Index of the current category page, kept in step by the tab listener and the popup so the
     * popup opens on the current page.
     */
    public int selectPosition = 0;
    @Bind(R.id.shopping_trolley)
    ShoppingTrolley shoppingTrolley;
    @Bind(R.id.title_bg)
    ImageView titleBg;
    private ShoppingTrolleyAnim anim;
    @Bind(R.id.my_photo)
    SimpleDraweeView sdvShopperPortrait;
    @Bind(R.id.tv_shopper_name)
    TextView tvShopperName;
    @Bind(R.id.tv_freight)
    TextView tvFreight;
    @Bind(R.id.tx_serviceStop_explain)
    TextView tvNotification;
    @Bind(R.id.info_content)
    TextView infoContent;
    @Bind(R.id.info_mask)
    RelativeLayout infoLayout;
    @Bind(R.id.content)
    TextView content;
    private ViewPager mPager;
    // slidetabs对象
    SlidingTabLayout slidingTabLayout;
    // 隐藏商品类型tab
    LinearLayout LLTypeSelect;
    private RelativeLayout layoutTitle;
    private String subjectId;
    private List<ProductTypeInfo> typeInfos;
    /**
     * Product id to quantity, written only through putIntoCart; a product that has never been
     * reported reads as 0.
     */
    private Map<String, Integer> cartMap = new HashMap<>();
    /**
     * Filled by the shop-info callback; while it is empty, the about buttons do nothing.
     */
    private String busId;
    private float rating;

    @Override
    protected int getLayoutId() {
        return R.layout.online_shopping_layout;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        typeInfos = new ArrayList<>();
        subjectId = getIntent().getStringExtra("subjectId");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        layoutTitle = (RelativeLayout) findViewById(R.id.layout_title);
        anim = new ShoppingTrolleyAnim(mContext);
        CollapsingToolbarLayout mCollapsingToolbarLayout = (CollapsingToolbarLayout) this.findViewById(R.id.collapsing_toolbar_layout);
        this.getLayoutInflater().inflate(R.layout.online_shopping_toobar_button, mCollapsingToolbarLayout);
        // x ranges over 0 to 99, and its remainder by 3 picks one of three backgrounds; for
        // example x = 47 gives 47 % 3 = 2, so the third image is used.
        int x = (int) (Math.random() * 100);
        if (x % 3 == 0) {
            titleBg.setBackgroundResource(R.mipmap.xiaomeiayi);
        } else if (x % 3 == 1) {
            titleBg.setBackgroundResource(R.mipmap.xiaomeiayi2);
        } else {
            titleBg.setBackgroundResource(R.mipmap.xiaomeiayi3);
        }
        mCollapsingToolbarLayout.setTitle("");
        mCollapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);//透明
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        assert appBarLayout != null;
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses,
        // so the title fades in; at -100 its alpha is 0.5, and it is fully opaque at 200 pixels of
        // collapse.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                layoutTitle.setAlpha(Math.abs(verticalOffset) / 200f);
            }
        });
        // Each quantity change in the trolley is copied into cartMap, so getProductNum reflects
        // the trolley's latest count.
        shoppingTrolley.AddResetItemNumListener(new ShoppingTrolley.ResetItemNumListener() {
            @Override
            public void resetItemNumListener(Product mShoppingTrolleyBean, int afterNum, int beforeNum) {
                putIntoCart(mShoppingTrolleyBean.getProductId(), afterNum);
            }
        });
        // Only the shop-info request starts here; the category and stop-time requests wait for its
        // success.
        getShopperInfo();
    }

    public void putIntoCart(String productId, int num) {
        cartMap.put(productId, num);
    }

    public int getProductNum(String productId) {
        // containsKey is checked first so an unknown id returns 0 instead of unboxing a null.
        return cartMap.containsKey(productId) ? cartMap.get(productId) : 0;
    }


    private void getCategory() {
        enqueue(createCallService(LifeService.class).getShopCategory(subjectId),
                new RetrofitCallbackListener<ShopCategoryResp>() {
                    @Override
                    public void onSuccess(Call<ShopCategoryResp> call, ShopCategoryResp result) {
                        // An empty or missing category list leaves the previous list and the pager
                        // untouched, so no tabs appear if the first result is empty.
                        if (CollectionUtils.hasData(result.getData())) {
                            typeInfos.clear();
                            typeInfos.addAll(result.getData());
                            // The pager must be set up before the tabs, because InitTabView
                            // attaches the tab layout to mPager.
                            InitViewPager();
                            InitTabView();
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                }
        );
    }

    /**
     * 设置ViewPager 显示内容
     */
    private void InitViewPager() {
        mPager = (ViewPager) findViewById(R.id.vPager);
        NavigationAdapter mPagerAdapter = new NavigationAdapter(getSupportFragmentManager());
        //设置ViewPager高度
        ViewGroup.LayoutParams params = mPager.getLayoutParams();
        int height = DensityUtil.getDisplayHeight(mContext);
        int height1 = DensityUtil.dp2px(mContext, 100);
        int height2 = DensityUtil.getStatusBarHeight(mContext);
        // Gives the pager the screen height less 100dp and the status bar; for example, a 1920 px
        // display, 100dp = 300 px at density 3, and a 72 px status bar give 1548 px.
        params.height = height - height1 - height2;
        mPager.setLayoutParams(params);
        mPager.setAdapter(mPagerAdapter);
        // Keeps every category page alive off screen, so switching tabs does not rebuild
        // fragments.
        mPager.setOffscreenPageLimit(typeInfos.size());
    }

    /**
     * 设置TabView 显示内容
     */
    private void InitTabView() {
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        slidingTabLayout.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
        slidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(mContext, R.color.main_theme));
        slidingTabLayout.setDistributeEvenly(false);
        slidingTabLayout.setViewPager(mPager);
        // Records the selected page so a later popup opens on it.
        slidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ImageView ivMenuDown = (ImageView) findViewById(R.id.iv_menu_down);
        assert ivMenuDown != null;
        // The menu arrow and the overlay are wired here, not by the binder, so they are only
        // clickable after categories have loaded.
        ivMenuDown.setOnClickListener(this);
        LLTypeSelect = (LinearLayout) findViewById(R.id.ll_type_select);
        assert LLTypeSelect != null;
        LLTypeSelect.setOnClickListener(this);

    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_title_back, R.id.tx_serviceStop_explain, R.id.info_mask, R.id.tv_about, R.id.tv_title_about})
    public void onClick(View v) {
        // Dispatches on view id; the six ids in the annotation come through the binder, and
        // iv_menu_down and ll_type_select come from the listeners set in InitTabView.
        switch (v.getId()) {
            /*返回*/
            case R.id.iv_back:
            case R.id.iv_title_back:
                finish();
                break;
            /*服务中止时间点击*/
            case R.id.tx_serviceStop_explain:
                infoLayout.setVisibility(View.VISIBLE);
                AnimUtils.stratAlphaAppearAnim(mContext, infoLayout);
                break;
            /*商品类型选择*/
            case R.id.iv_menu_down:
                // The type-select overlay is shown while the popup is open and hidden again by the
                // popup's dismiss callback.
                findViewById(R.id.ll_type_select).setVisibility(View.VISIBLE);
                ShopTypePopupWindow.getInstance().showShopTypePopupWindow(slidingTabLayout, mContext, typeInfos, new ShopTypePopupWindow.DataChangeListener() {
                    @Override
                    public void change(int position) {
                        selectPosition = position;
                        // Choosing a category in the popup moves the pager, which also updates the
                        // tabs attached to it.
                        mPager.setCurrentItem(position);
                    }

                    @Override
                    public void dismiss() {
                        findViewById(R.id.ll_type_select).setVisibility(View.GONE);
                    }
                }, selectPosition);
                break;
            case R.id.ll_type_select:
                // Tapping the overlay outside the popup closes it, which leads to the dismiss
                // callback above.
                ShopTypePopupWindow.getInstance().dismissPop();
                break;
            case R.id.tv_about:
            case R.id.tv_title_about:
                // busId is set only after the shop info loads; before that, the about page is not
                // opened.
                if (!TextUtils.isEmpty(busId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("subId", subjectId);
                    bundle.putString("busId", busId);
                    bundle.putFloat("rating", rating);
                    qStartActivity(OnlineShoppingAboutActivity.class, bundle);
                }
                break;
            case R.id.info_mask:
                infoLayout.setVisibility(View.GONE);
                AnimUtils.stratAlphaDisappearAnim(mContext, infoLayout);
                break;
            default:
                break;
        }
    }

    private void getShopperInfo() {
        // Requests the shop's details for subjectId; the remaining arguments are fixed as shown.
        enqueue(createCallService(LifeService.class).busInfoBySubIdPart(subjectId, "1", null, null, null),
                new RetrofitCallbackListener<BusInfoBySubIdPart>() {
                    @Override
                    public void onSuccess(Call<BusInfoBySubIdPart> call, BusInfoBySubIdPart result) {
                        if (result != null && result.getData() != null) {
                            BusInfoBySubIdPart.DataBean shopperInfo = result.getData();
                            sdvShopperPortrait.setImageURI(Uri.parse(StringUtils.newString(shopperInfo.getBusImg())));
                            tvShopperName.setText(shopperInfo.getSubName());
                            // Only service types 0, 1 and 3 have a fee line, and getInfoString
                            // labels it as a service fee for type 1 and freight for types 0 and 3.
                            if (shopperInfo.getServiceType() == 0 || shopperInfo.getServiceType() == 1 || shopperInfo.getServiceType() == 3) {
                                tvFreight.setVisibility(View.VISIBLE);
                                // A zero fee shows "免" plus the label; otherwise a zero minimum
                                // shows the label with the fee amount.
                                if (shopperInfo.getFreightMoney() == 0D || shopperInfo.getFreightMoney() == 0D) {
                                    tvFreight.setText("免" + getInfoString(shopperInfo.getServiceType()));
                                } else {
                                    if (shopperInfo.getMinMoney() == 0D || shopperInfo.getMinMoney() == 0D) {
                                        tvFreight.setText(getInfoString(shopperInfo.getServiceType()) + StringUtils.doubleToIntegerString(shopperInfo.getFreightMoney()) + "元");
                                    } else {
                                        // With both values set, for type 3 with a minimum of 30
                                        // and a fee of 5, the text is "满", the formatted 30, "元免",
                                        // the formatted 5, then "元运费".
                                        tvFreight.setText("满" + StringUtils.doubleToIntegerString(shopperInfo.getMinMoney()) + "元免" + StringUtils.doubleToIntegerString(shopperInfo.getFreightMoney()) + "元" + getInfoString(shopperInfo.getServiceType()));
                                    }
                                }
                            } else {
                                tvFreight.setVisibility(View.INVISIBLE);
                            }
                            // The store label fills the notice line and the info panel for now; a
                            // later stop-time result with type 1 or 2 replaces both.
                            if (TextUtils.isEmpty(shopperInfo.getStoreLabel())) {
                                tvNotification.setVisibility(View.INVISIBLE);
                            } else {
                                tvNotification.setVisibility(View.VISIBLE);
                                tvNotification.setText(shopperInfo.getStoreLabel());
                            }
                            infoContent.setText(shopperInfo.getStoreLabel());
                            content.setText(shopperInfo.getSubName());
                            // These follow-up requests need only subjectId, but they are started
                            // only after the shop info has arrived.
                            getCategory();
                            initStopTime();
                            shoppingTrolley.initShoppingTrolleyJump(mContext, shopperInfo);
                            busId = shopperInfo.getBusId();
                            // Stored with busId and passed to the about page as its rating.
                            rating = StringUtils.toFloat(shopperInfo.getSubQuality());
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                }
        );
    }

    private void initStopTime() {
        enqueue(createCallService(LifeService.class).getServiceStopTime(subjectId),
                new RetrofitCallbackListener<ServicePauseTime>() {
                    @Override
                    public void onSuccess(Call<ServicePauseTime> call, ServicePauseTime result) {
                        if (result != null && result.getData() != null) {
                            ServicePauseTime.DataBean stopMsg = result.getData();
                            String serviceMsg = stopMsg.getServiceMsg();
                            // Types 1 and 2 carry a service notice that replaces the store label.
                            // Only type 2, where a closing date exists, is also passed to the
                            // trolley.
                            if (stopMsg.getServiceTimeType() == 1 || stopMsg.getServiceTimeType() == 2) {
                                tvNotification.setVisibility(View.VISIBLE);
                                infoContent.setText(serviceMsg);
                                tvNotification.setText(serviceMsg);
                                if (stopMsg.getServiceTimeType() == 2) {//产生了停业日期
                                    shoppingTrolley.setStopTime(stopMsg);
                                }
                            } else {
                                // For other types, the store label stays in place and is
                                // ellipsized at the end if it is too long.
                                tvNotification.setEllipsize(TextUtils.TruncateAt.END);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                }

        );
    }

    /**
     * 加入购物车
     */
    public void addProductToCart(int[] imgPoint, Product bean) {
        // Starts the fly-to-cart animation from the tapped image's position to the trolley icon,
        // then adds the product.
        anim.setAnim(imgPoint, shoppingTrolley.getIconLayout());
        shoppingTrolley.add(bean);
    }

    private String getInfoString(int type) {
        // Returns an empty label for any type other than 0, 1 or 3.
        return type == 1 ? "上门服务费" : type == 3 || type == 0 ? "运费" : "";
    }

    /**
     * viewPager适配器
     */
    private class NavigationAdapter extends CacheFragmentStatePagerAdapter {
        private NavigationAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            Fragment f;
            Bundle b;
            // Each page gets its own fragment, built from subjectId and the category at that
            // position; the cast requires ProductTypeInfo to be Serializable at run time.
            f = new OnlineShopingFragment();
            b = new Bundle();
            b.putString("subjectId", subjectId);
            b.putSerializable("categoryInfo", (Serializable) typeInfos.get(position));
            f.setArguments(b);
            return f;
        }

        @Override
        public int getCount() {
            // Follows typeInfos, so the page count and titles come from the latest category list.
            return typeInfos.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return typeInfos.get(position).getCategoryName();
        }

    }

    /**
     * 获取采购清单
     */
    public List<Product> getSelectData() {
        return shoppingTrolley.getDataList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the trolley through this public method, so other callers can
        // pass results to the trolley the same way.
        activityResultRefresh(requestCode, resultCode, data);
    }

    public void activityResultRefresh(int requestCode, int resultCode, Intent data) {
        shoppingTrolley.onActivityResult(requestCode, resultCode, data);
    }
}
