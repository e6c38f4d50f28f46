/*
 * Shows a product's detail page in a WebView with JavaScript enabled, addressed by the ID from the
 * fragment arguments and the saved token. The root view is inflated once and reused on later
 * calls.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.net.ProtocolManagers;

public class GoodPicFragment extends BaseFragment {
    @Bind(R.id.web_view)
    WebView webView;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.good_img_fragment, container, false);
        }
        ButterKnife.bind(this, rootView);
        String id = getArguments().getString("id");
        webView.getSettings().setJavaScriptEnabled(true);
        // Both values are URL-encoded so characters such as & or spaces cannot break the query,
        // and detail=1 is appended after the token and id parameters.
        webView.loadUrl(String.format(ProtocolManagers.url("https://app.shop.example/mall/product_detail") + "?token=%s&id=%s&detail=1", Uri.encode(SePref.getToken()), Uri.encode(id)));
        return rootView;
    }
}
