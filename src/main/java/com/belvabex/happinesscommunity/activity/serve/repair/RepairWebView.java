/*
 * Shows a fee standard page: the title and the content text come from intent extras, and the
 * content is loaded into the bridge web view.
 */
package com.belvabex.happinesscommunity.activity.serve.repair;

import butterknife.Bind;

import com.github.lzyzsd.library.BridgeWebView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.WebViewUtils;

public class RepairWebView extends BaseActivity {

    @Bind(R.id.webView)
    BridgeWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.repair_web_activity;
    }

    @Override
    protected void init() {

        String title = getIntent().getStringExtra("barTitle");
        String content = getIntent().getStringExtra("content");

        // Appending an empty string turns a missing extra into the text "null" rather than a null
        // reference; the content below is handled the same way.
        StyleUtil.titleBackKey(this, title + "");

        WebViewUtils.setDataScriptListener2(webView, "", "",
                content + "");
    }
}
