/*
 * Holds the paging state of a list answer, read through getters only; PageInfoBean extends it
 * without changes.
 */
package com.belvabex.happinesscommunity.entity;

/**
 * Paging state of a list answer.
 */
public class PageInfo {
    private int curPage;
    private int total;
    private boolean hasMore;

    public int getCurPage() {
        return curPage;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
