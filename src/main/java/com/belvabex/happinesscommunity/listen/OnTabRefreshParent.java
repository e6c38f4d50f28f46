/*
 * One no-argument callback through which a tab page notifies its container.
 */
package com.belvabex.happinesscommunity.listen;

/**
 * desc: Tab页面刷新的时候要同时刷新外面的消息数
 */
public interface OnTabRefreshParent {
    void onTabMessageRefresh();
}
