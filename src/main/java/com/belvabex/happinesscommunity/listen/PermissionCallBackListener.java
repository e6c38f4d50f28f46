/*
 * Callback with a single no-argument success method and no failure counterpart.
 */
package com.belvabex.happinesscommunity.listen;

public interface PermissionCallBackListener {
    void success();
}
