/*
 * Dispatches a PayView payment choice by numeric code to one handler per code; subclasses must
 * supply doBalance and may override the other handlers, which do nothing by default.
 */
package com.belvabex.happinesscommunity.activity.serve;

import com.belvabex.happinesscommunity.activity.wallet.PayConstants;
import com.belvabex.happinesscommunity.widget.PayView;

public abstract class PayChooseDefault implements PayView.OnPayChoose, PayConstants{

    @Override
    public void goPay(int payType) {
        // Codes 0, 1, 2 and 99 each call one handler; any other code is ignored.
        switch (payType) {
            case 0:
                doZFB();
                break;
            case 1:
                doYL();
                break;
            case 2:
                doWX();
                break;
            case 99:
                doBalance();
                break;
        }
    }
    public void doZFB(){

    }
    public void doWX(){

    }
    public void doYL(){

    }
    public abstract void doBalance();
}
