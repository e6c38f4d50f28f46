/*
 * One no-argument success callback, with no way to report failure.
 */
package com.belvabex.happinesscommunity.listen;

/**
 * Desc:  成功监听
 */

public interface SuccessListener {
    void success();
}
