/*
 * Stand-in for the banner library com.bigkoo.convenientbanner, written from this app's callers:
 * told the data index of a tapped page (the app's own list holders use it too).
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
