/*
 * Shows one points product and lets the user go on to redeem it. init reads productId from the
 * intent and requests the product through MineService.productDetail. On success it fills the name,
 * points, struck-through price, tips, terms, an HTML description built from an asset template, and
 * an image banner. The loaded bean is kept so the convert button can check the user's points
 * against it and pass it on to MinePointsProductBuyActivity. onResume and onPause start and stop
 * the banner's automatic paging, and BannerViewHolder draws each album URL as one page.
 */
package com.belvabex.happinesscommunity.activity.mine.points;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.PointProductDetail;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.MoneyUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.library.image.ImagePagerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Entities;
import org.jsoup.select.Elements;

import retrofit2.Call;

/**
 * 积分商品详情
 */
public class MinePointsProductDetailActivity extends BaseActivity {

    @Bind(R.id.product_detail_name)
    TextView productDetailName;
    @Bind(R.id.product_detail_point)
    TextView productDetailPoint;
    @Bind(R.id.product_detail_price)
    TextView productDetailPrice;
    @Bind(R.id.product_detail_tips)
    TextView productDetailTips;

    @Bind(R.id.product_detail_intro)
    WebView productDetailIntro;
    @Bind(R.id.product_detail_terms)
    TextView productDetailTerms;

    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * Null until the detail request succeeds with data; onClick treats null as not yet loaded and
     * shows an error toast.
     */
    private PointProductDetail.DataBean bean;
    private Activity activity;
    private String productId;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_points_product_detail;
    }

    @Override
    protected void init() {
        activity = this;
        // The strike-through flag goes on the price's paint before the request returns, so it
        // already applies when the price text arrives.
        productDetailPrice.getPaint().setFlags(productDetailPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        productId = getIntent().getStringExtra("productId");
        StyleUtil.titleBackKey(activity, "商品详情");

        Call<PointProductDetail> call = this.createCallService(MineService.class).productDetail(productId);
        enqueue(call, new RetrofitCallbackListener<PointProductDetail>() {

            @Override
            public void onSuccess(Call<PointProductDetail> call, PointProductDetail result) {
                bean = result.getData();
                // A response without data leaves every view as laid out and bean null.
                if (null != bean) {
                    productDetailName.setText(bean.getName());
                    productDetailPoint.setText("" + bean.getRequiredScore());
                    productDetailPrice.setText(MoneyUtils.withMoney(bean.getUnit()));

                    productDetailIntro.getSettings().setJavaScriptEnabled(true);
                    // Download links are handed to a VIEW intent only for http and https URLs; any
                    // other scheme is ignored.
                    productDetailIntro.setDownloadListener(new DownloadListener() {
                        @Override
                        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            }
                        }
                    });//显示产品详情
                    // The description goes into the body_template.html asset. Each element whose
                    // own text contains "{{body}}" has its whole text replaced by getDetailDesc,
                    // and the resulting document is loaded into the WebView. If the asset cannot
                    // be read, the stack trace is printed and the WebView gets no content.
                    try {
                        InputStream inputStream = getResources().getAssets().open("body_template.html");
                        Document doc = Jsoup.parse(inputStream, "UTF-8", "");//读取HTML文件的根节点文档   
                        Elements elements = doc.getElementsContainingOwnText("{{body}}");
                        for (Element link : elements) {
                            link.text(bean.getDetailDesc());
                        }
                        Entities.EscapeMode.base.getMap().clear();
                        String html = doc.html();
                        productDetailIntro.loadData(html, "text/html;charset=UTF-8", null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    productDetailTerms.setText(bean.getTerms());
                    productDetailTips.setText(bean.getTips());
                    // Album size decides the banner setup. More than one image gives a looping
                    // banner with indicator dots and a 1200 ms scroll. Exactly one image gives a
                    // single page with looping and dots turned off. A null or empty album sets no
                    // pages.
                    final List<String> imgList = bean.getAlbum();
                    if (null != imgList && imgList.size() > 1) {
                        // 自定义你的Holder，实现更多复杂的界面，不一定是图片翻页，其他任何控件翻页亦可。
                        convenientBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createHolder() {
                                return new BannerViewHolder();
                            }
                        }, bean.getAlbum())
                                .setPageIndicator(new int[]{R.drawable.white_indicator_product_detail, R.drawable.red_indicator_product_detail})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setScrollDuration(1200);
                    } else if (null != imgList && imgList.size() == 1) {
                        convenientBanner.setCanLoop(false);
                        convenientBanner.setPointViewVisible(false);
                        convenientBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createHolder() {
                                return new BannerViewHolder();
                            }
                        }, bean.getAlbum());
                    }
                    // Tapping any page opens ImagePagerActivity with the full album list and the
                    // tapped index, so the viewer starts on that image.
                    convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (null != imgList && imgList.size() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("image_urls", (Serializable) bean.getAlbum());
                                bundle.putSerializable("image_index", position);
                                qStartActivity(ImagePagerActivity.class, bundle);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 立即兑换
     */
    @OnClick({R.id.convert_now_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.convert_now_btn:
                // Redemption needs a loaded bean and enough points for at least one unit. The buy
                // screen then reads this same bean from the "bean" extra.
                if (null != bean) {
                    if (SePref.getUserPoints() < bean.getRequiredScore()) {
                        ToastUtil.showShort(activity, "当前积分不足");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        qStartActivity(MinePointsProductBuyActivity.class, bundle);
                    }
                } else {
                    ToastUtil.showShort(activity, "数据加载错误");
                }
                break;
        }
    }

    /*******************************   Banner    ************************************/

    @Override
    public void onResume() {
        // Paging flips every 5000 ms and restarts each time the screen comes back to the front.
        super.onResume();
        //开始自动翻页
        if (convenientBanner != null) {
            convenientBanner.startTurning(5000);
        }
    }

    @Override
    public void onPause() {
        // Stopping here means the banner does not keep flipping while the screen is hidden.
        super.onPause();
        //停止翻页
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    /**
     * One holder serves each banner page. createView builds a SimpleDraweeView scaled with FIT_XY,
     * and UpdateUI later sets that view's image from the page's URL string, skipping null entries.
     */
    class BannerViewHolder implements Holder<String> {
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new SimpleDraweeView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            if (null != data) {
                imageView.setImageURI(Uri.parse(data));
            }
        }
    }
}
