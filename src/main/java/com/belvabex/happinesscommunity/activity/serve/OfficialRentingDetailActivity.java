/*
 * Shows one rental's detail page in a com.tencent.smtt WebView. The listing comes from the RENTING
 * extra. The page URL is built from a fixed hybrid page address plus the session token, a mobile
 * type and the listing id. A progress bar follows the load, and the page's title becomes the
 * screen title. The call button dials the listing's telephone number, and the back key steps
 * through web history before closing the screen.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.RentingBean;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;

import java.util.HashMap;

public class OfficialRentingDetailActivity extends BaseActivity {

    /**
     * This extra key is shared with OfficialRentingActivity, which puts the listing under it.
     */
    public static final String RENTING = "RENTING";
    @Bind(R.id.wv_official_renting_detail)
    WebView wvOfficialRentingDetail;
    @Bind(R.id.progressBar1)
    ProgressBar progressBar;

    private RentingBean rentingBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_renting_detail;
    }

    @Override
    protected void init() {
        rentingBean = (RentingBean) getIntent().getSerializableExtra(RENTING);
        // Without the extra, no page loads and the call button does nothing.
        if (rentingBean != null) {
            HashMap<String, String> urlParams = new HashMap<>();
            // The token, mobileType and id are merged into the query string by StringUtils.getUrl.
            urlParams.put("token", SePref.getToken());
            urlParams.put("mobileType", "20");
            urlParams.put("id", rentingBean.getId());
            String url = StringUtils.getUrl(ProtocolManagers.url("http://app.community.example/community//webApp/hybridH5/#/rent"), urlParams);
            wvOfficialRentingDetail.loadUrl(url);
            wvOfficialRentingDetail.getSettings();
            wvOfficialRentingDetail.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link is loaded in this same WebView and reported as handled.
                    // Navigation therefore stays in the app and builds the history that onKeyDown
                    // walks back through.
                    view.loadUrl(url);
                    return true;
                }
            });

            wvOfficialRentingDetail.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int newProgress) {
                    // At 100 the bar is hidden. Any lower value re-shows the bar if it was hidden
                    // and updates its progress, so the bar also reappears on later navigations.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE); // 加载完成隐藏
                    } else {
                        if (View.GONE == progressBar.getVisibility()) {
                            progressBar.setVisibility(View.VISIBLE); // 开始加载还处于gone状态的时候，设置为显示
                        }
                        progressBar.setProgress(newProgress); // 设置进度
                    }
                    super.onProgressChanged(webView, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView webView, String title) {
                    super.onReceivedTitle(webView, title);

                    // Each page title the WebView reports is written into the screen's title bar.
                    StyleUtil.titleBackKey(OfficialRentingDetailActivity.this, title);
                }
            });
        }
    }


    @OnClick(R.id.lv_renting_call)
    public void onViewClicked() {
        // The listing's title and telephone are passed to makeCall; nothing happens when no
        // listing was supplied.
        if (rentingBean != null) {
            new PhoneUtils(this).makeCall(rentingBean.getTitle(), rentingBean.getTelephone(), true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Back first pops web history. Only when there is none does the screen call finish and
        // then also pass the key to super. Every other key goes straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvOfficialRentingDetail.canGoBack()) {  //表示按返回键时的操作
            wvOfficialRentingDetail.goBack();   //后退
            flag = true;    //已处理
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

}
