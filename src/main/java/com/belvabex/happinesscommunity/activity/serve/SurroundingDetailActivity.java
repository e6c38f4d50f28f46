/*
 * Shows a building's detail page as web content and links it to native calling and map navigation.
 * init loads the page only when a BuildBean arrived under BUILD, passing the session token and
 * building id as query parameters. It installs clients that keep navigation inside the view, drive
 * the progress bar and copy the page title into the title bar. The page can call the JavaScript
 * bridge with coordinates, which stores them and posts a message so showMapSelect runs through
 * mHandler. Back presses walk the web history before closing the activity.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.BuildBean;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.utils.GpsUtils;
import com.belvabex.happinesscommunity.utils.MessageDialog;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;

import java.util.HashMap;

public class SurroundingDetailActivity extends BaseActivity {
    public static final String BUILD = "BUILD";

    @Bind(R.id.wv_official_renting_detail)
    WebView wvOfficialRentingDetail;
    @Bind(R.id.progressBar1)
    ProgressBar progressBar;

    private BuildBean buildBean;
    /**
     * Latest coordinates sent by the page: the bridge writes them and the map choice reads them.
     */
    private String mLat = "";
    private String mlon = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_renting_detail;
    }

    @Override
    protected void init() {
        buildBean = (BuildBean) getIntent().getSerializableExtra(BUILD);
        if (buildBean != null) {
            HashMap<String, String> urlParams = new HashMap<String, String>();
            urlParams.put("token", SePref.getToken());
            // Query parameters that StringUtils.getUrl appends to the page address; the id selects
            // which building the page shows.
            urlParams.put("mobileType", "20");
            urlParams.put("id", buildBean.getId());

            String url = StringUtils.getUrl(ProtocolManagers.url("https://app.portal.example/portal//webApp/hybridH5/#/around"), urlParams);
            wvOfficialRentingDetail.loadUrl(url);
            wvOfficialRentingDetail.getSettings().setJavaScriptEnabled(true);
            wvOfficialRentingDetail.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            wvOfficialRentingDetail.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int newProgress) {
                    // At 100 the bar hides. Any lower value makes it visible again if hidden and
                    // sets its progress, so a later navigation brings the bar back.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (View.GONE == progressBar.getVisibility()) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(newProgress);
                    }
                    super.onProgressChanged(webView, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView webView, String s) {
                    super.onReceivedTitle(webView, s);
                    StyleUtil.titleBackKey(SurroundingDetailActivity.this, s);
                }
            });
            // Registered only when a building was supplied, so without one the page never loads
            // and the bridge never exists.
            wvOfficialRentingDetail.addJavascriptInterface(new JavaScriptObject(), "UamaJSBridge");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back with web history goes back one page and consumes the key. Back without history
        // finishes the activity, and other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvOfficialRentingDetail.canGoBack()) {
            wvOfficialRentingDetail.goBack();
            result = true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @OnClick(R.id.lv_renting_call)
    public void onViewClicked() {
        // Without a building the button does nothing. Otherwise it dials the building's telephone
        // number, labelled with its name.
        if (buildBean != null) {
            PhoneUtils phoneUtils=new PhoneUtils(this);
            phoneUtils.makeCall(buildBean.getBuildingName(), buildBean.getTelephone(), true);
        }
    }

    // Called by the page to request map navigation; handled on the main thread.
    private class JavaScriptObject {
        @JavascriptInterface
        public void _app_mapNav(String longitude, String latitude) {
            mLat = latitude;
            mlon = longitude;
            mHandler.sendEmptyMessage(Guide);
        }
    }

    public static final int Guide = 1;

    /**
     * Created while the activity is constructed, so it handles messages on the thread that built
     * the activity, not on the bridge's calling thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Guide:
                    showMapSelect();
                    break;
                default:
                    break;
            }
        }
    };

    private void showMapSelect() {
        String[] mapItems = new String[]{"百度地图", "高德地图"};
        MessageDialog.showBottomMenu(this, mapItems, new MessageDialog.MenuDialogOnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Positions 1 and 2 open the two map helpers with the stored coordinates and the
                // building name, and any other position is ignored.
                switch (pos) {
                    case 1:
                        GpsUtils.openBDMap(mContext, GpsUtils.getBDLocation(mLat, mlon), buildBean.getBuildingName());
                        break;
                    case 2:
                        GpsUtils.openAMap(mContext, mLat, mlon, buildBean.getBuildingName());
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
