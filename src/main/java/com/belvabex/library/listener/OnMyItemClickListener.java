/*
 * Callback that receives the position of a clicked item.
 */
package com.belvabex.library.listener;

public interface OnMyItemClickListener {

	void itemClick(int position);
}
