/*
 * Decides whether a product quantity passes stock and purchase-limit checks, showing a toast for
 * the first check that fails.
 */
package com.belvabex.happinesscommunity.utils;

import android.content.Context;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.Product;

public class ProductUtils {
    /**
     * @param num      购买数量
     */
    public static boolean isCanBuy(Context mContext, Product info, int num) {
        boolean canBuy = false;
        int count = num;
        if (count >= info.getProductStock()) {
            ToastUtil.show(mContext, mContext.getResources().getString(R.string.can_stock_top));
        } else {
            if (info.getProductLimitBuy() == -1) {
                ToastUtil.show(mContext, mContext.getResources().getString(R.string.can_not_buy));
            } else {
                if (info.getProductLimitBuy() != 0 && count >= info.getProductLimitBuy()) {
                    ToastUtil.show(mContext, mContext.getResources().getString(R.string.can_buy_top));
                } else {
                    if (count >= 999) {
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.can_buy_top));
                    } else {
                        canBuy = true;
                    }

                }
            }
        }
        return canBuy;
    }
}
