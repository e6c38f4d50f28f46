/*
 * Renders an HTML string inside a fragment: newInstance puts the content in the arguments, and
 * onCreateView shows it in a new WebView.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belvabex.happinesscommunity.BaseFragment;

/**
 * One page of a policy's detail: its rich-text content.
 */
public class EnterprisePolicyDetailFragment extends BaseFragment {

    private static final String CONTENT = "content";

    public static EnterprisePolicyDetailFragment newInstance(String content) {
        EnterprisePolicyDetailFragment fragment = new EnterprisePolicyDetailFragment();
        Bundle args = new Bundle();
        args.putString(CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // The string is read as UTF-8 HTML, and with a null base URL any relative links or images
        // in it resolve against about:blank.
        webView.loadDataWithBaseURL(null, getArguments().getString(CONTENT), "text/html", "UTF-8", null);
        return webView;
    }
}
