/*
 * Callback for an item click that carries no position or data.
 */
package com.belvabex.library.listener;

public interface OnRecycleItemClickListener {
    void itemClick();
}
