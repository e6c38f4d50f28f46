/*
 * Shows one web page as a fragment: newInstance stores the url in the arguments, and onCreateView
 * builds a WebView with JavaScript on and loads that url.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvabex.happinesscommunity.BaseFragment;

/**
 * One page of the town introduction: the web page of the given url.
 */
public class TownIntroduceH5Fragment extends BaseFragment {

    private static final String URL = "url";

    public static TownIntroduceH5Fragment newInstance(String url) {
        TownIntroduceH5Fragment fragment = new TownIntroduceH5Fragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        // Keeping the url in the arguments rather than in a field lets it survive when the system
        // recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The arguments are only set by newInstance, so a fragment created any other way has null
        // arguments here.
        webView.loadUrl(getArguments().getString(URL));
        return webView;
    }
}
