/*
 * Callback for a click inside a list item, given that item's FastCarOrder and position.
 */
package com.belvabex.happinesscommunity.listen;

import com.belvabex.happinesscommunity.entity.FastCarOrder;

public interface InItemViewClick {
    public void onViewClick(FastCarOrder car, int position);
}
