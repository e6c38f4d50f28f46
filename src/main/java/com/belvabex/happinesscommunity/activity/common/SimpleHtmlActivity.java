package com.belvabex.happinesscommunity.activity.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.StyleUtil;

/**
 * A web page: extra "url" is the page, "title" the title bar's text.
 */
public class SimpleHtmlActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_html;
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        StyleUtil.titleBackKey(this, title == null ? "" : title);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
