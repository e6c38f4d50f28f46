/*
 * Shows one detail item in a BridgeWebView with an optional action button. init sets the title
 * bar, reads the "id" extra and requests the item through getFocus. A successful reply stores the
 * data, shows or hides the button by skip type, and passes title, time, community name, read count
 * and content to WebViewUtils for rendering. When the page finishes, a delayed height check picks
 * one of two bottom images and dismisses loading. The button opens the product page, a product
 * detail or a web page depending on the same skip type.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.lzyzsd.library.BridgeWebView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.business.ProductDetail;
import com.belvabex.happinesscommunity.activity.common.SimpleHtmlActivity;
import com.belvabex.happinesscommunity.activity.home.ServiceGo;
import com.belvabex.happinesscommunity.entity.RepairFocusBean;
import com.belvabex.happinesscommunity.entity.ServerBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.utils.WebViewUtils;
import com.belvabex.library.utils.UniversalDeviceUtils;

import retrofit2.Call;

public class FocusNewActivity extends BaseActivity implements BridgeWebView.LoadListener{
    @Bind(R.id.webView)
    BridgeWebView webView;
    @Bind(R.id.btn_go)
    Button mButton;
    @Bind(R.id.img_bottom)
    ImageView img_bottom;
    @Bind(R.id.img_bottom_out)
    ImageView img_bottom_out;
    /**
     * The item's subject, used only for skip type "1" to open the product page.
     */
    private ServerBean merchantListBean;
    private RepairFocusBean.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.repair_focus_activity;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "详情");
        String id = getIntent().getStringExtra("id");
        getDate(id);
    }

    @OnClick(R.id.btn_go)
    public void onClick() {
        // "1" opens the product page for the subject, "2" opens ProductDetail with goodsId and
        // idType 1, and "3" opens SimpleHtmlActivity with the item's url. Any other value, or
        // missing data, does nothing.
        if (dataBean != null && dataBean.getSkipType() != null) {
            switch (dataBean.getSkipType()) {
                case "1":
                    ItemClickListener();
                    break;
                case "2":
                    Intent in = new Intent(this, ProductDetail.class);
                    // Concatenating with "" turns goodsId into a String, whatever its type.
                    in.putExtra("productId", "" + dataBean.getGoodsId());
                    in.putExtra("idType", 1);
                    startActivity(in);
                    break;
                case "3":
                    Intent in2 = new Intent(this, SimpleHtmlActivity.class);
                    in2.putExtra("url", dataBean.getUrl());
                    startActivity(in2);
                    break;
            }
        }
    }

    private void getDate(String id) {
        showLoading();
        Call<RepairFocusBean> focus = createCallService(ServiceService.class).getFocus(id);
        enqueue(focus, new RetrofitCallbackListener<RepairFocusBean>() {
            @Override
            public void onSuccess(Call<RepairFocusBean> call, RepairFocusBean repairFocusBean) {
                // Loading is dismissed in onPageFinished once the page has rendered, or here when
                // there is no data to render.
                dataBean = repairFocusBean.getData();
                if (dataBean != null) {
                    // Only "0" hides the button. Any other skip type shows it, including null.
                    if ("0".equals(repairFocusBean.getData().getSkipType())) {
                        mButton.setVisibility(View.GONE);
                    } else {
                        mButton.setVisibility(View.VISIBLE);
                    }
                    merchantListBean = dataBean.getSubject();
                    setDate();
                } else {
                    misLoading();
                }
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }

    private void setDate() {
        String title = dataBean.getTitle();
        String time = dataBean.getIntime();
        String childTitle = SePref.getCommunityName();
        String redNums = "" + dataBean.getReadnum();
        String content = dataBean.getContent();
        // The listener is set before content is loaded, so onPageStarted and onPageFinished reach
        // this activity for this page.
        webView.setLoadListener(this);
        // Prefixing "" turns each value into a String. A null value becomes the text "null".
        WebViewUtils.setCustomDataScriptListener(webView, "" + title, "" + time, "" + childTitle,"阅读 "+ redNums, "" + content);
    }

    /**
     * 跳转到商品页
     */
    private void ItemClickListener() {
        if (merchantListBean != null) {
            ServiceGo.gotoProductPage(this, merchantListBean);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Loading is shown again whenever the page starts loading, and onPageFinished dismisses
        // it.
        showLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The measurement waits 100 ms instead of running inside the callback.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                int height = webView.getHeight();
                // The outer image is used when the display is taller than the web view plus 190
                // dp. For example, take a 1920 px display at density 3, where 190 dp is 570 px,
                // and a 1200 px web view: 1920 > 1770, so img_bottom_out is shown and img_bottom
                // hidden.
                if (UniversalDeviceUtils.getDisplayHeight(FocusNewActivity.this) > Utils.dp2px(FocusNewActivity.this, 190)+height){
                    img_bottom_out.setVisibility(View.VISIBLE);
                    img_bottom.setVisibility(View.GONE);
                }else{
                    img_bottom_out.setVisibility(View.GONE);
                    img_bottom.setVisibility(View.VISIBLE);
                }
                misLoading();
            }
        });
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }
}
