package com.belvabex.happinesscommunity.listen;

public interface OverScrollListener {

    /**
     * 设置是否可以overScroll
     *
     * @param finalDeltaY       the amount of pixels the touch has moved
     */
    void overScrollBy(int finalDeltaY);
}
