/*
 * Concrete activity that returns layout id 0 and does nothing in init.
 */
package com.belvabex.happinesscommunity.activity.serve;

import com.belvabex.happinesscommunity.BaseActivity;

public class BaseServeSureActivity extends BaseActivity{

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void init() {

    }
}
