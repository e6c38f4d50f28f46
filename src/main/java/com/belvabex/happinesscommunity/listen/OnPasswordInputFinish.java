/*
 * One no-argument callback, inputFinish, for signalling that password entry has finished.
 */
package com.belvabex.happinesscommunity.listen;

public interface OnPasswordInputFinish {
    void inputFinish();
}
