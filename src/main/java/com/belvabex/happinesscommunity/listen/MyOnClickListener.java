/*
 * Wraps a click listener and drops any click that arrives under 500 ms after the last accepted
 * one, while ignoreClick is true (the default). With ignoreClick false, every click is passed on.
 */
package com.belvabex.happinesscommunity.listen;

import android.os.SystemClock;
import android.view.View;

/**
 * Desc:防重复点击
 */

public class MyOnClickListener implements View.OnClickListener {
    private final View.OnClickListener mListener;
    private long clickTime;
    private boolean ignoreClick = true;//是否忽略重复点击

    public MyOnClickListener(View.OnClickListener listener) {
        super();
        mListener = listener;
    }

    public MyOnClickListener() {
        this(null);
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime is monotonic, so changes to the wall clock cannot shrink or stretch the
        // interval.
        long curClickTime = SystemClock.elapsedRealtime();
        //忽略重复点击时，两次点击间隔不小于500毫秒才响应
        if (isIgnoreClick() && curClickTime - clickTime < 500) {
            return;
        }
        clickTime = curClickTime;
        // With the no-argument constructor the delegate is null, so accepted clicks only update
        // clickTime.
        if (mListener != null) {
            mListener.onClick(v);
        }
    }

    public boolean isIgnoreClick() {
        return ignoreClick;
    }

    public void setIgnoreClick(boolean ignoreClick) {
        this.ignoreClick = ignoreClick;
    }
}
