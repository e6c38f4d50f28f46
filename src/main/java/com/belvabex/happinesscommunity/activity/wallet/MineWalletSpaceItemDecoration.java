package com.belvabex.happinesscommunity.activity.wallet;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of the recharge amount grid: half the space on each side of every cell, so cells are a
 * whole space apart.
 */
public class MineWalletSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public MineWalletSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
