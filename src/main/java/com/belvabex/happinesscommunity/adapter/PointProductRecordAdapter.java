/*
 * Binds redeemable point products to list rows, showing the name, required points, a
 * struck-through price, the tip text and a picture. Each row also has a button whose colour and
 * label follow the product's availability window and remaining stock. The window bounds are
 * compared against the current time in whole seconds since the epoch.
 */
package com.belvabex.happinesscommunity.adapter;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.entity.PointProduct;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.Date;
import java.util.List;

public class PointProductRecordAdapter extends BaseQuickAdapter<PointProduct.DataBean.ResultListBean> {

    public PointProductRecordAdapter(List<PointProduct.DataBean.ResultListBean> list) {
        super(R.layout.mine_points_product_listview, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PointProduct.DataBean.ResultListBean resultListBean) {
        try {
            final long daySeconds = new Date().getTime() / 1000L;
            // The button gets the theme background only when now lies strictly between
            // availableFrom and availableTo and the remaining stock is above zero. Otherwise it is
            // grey.
            final boolean off = resultListBean.getAvailableTo() > daySeconds && resultListBean.getRemainingNumber() > 0 && resultListBean.getAvailableFrom() < daySeconds;
            baseViewHolder
                    .setText(R.id.product_name, resultListBean.getName())
                    .setText(R.id.product_point, resultListBean.getRequiredScore() + " 积分")
                    .setText(R.id.product_price, "￥" + resultListBean.getUnit())
                    .setTextColor(R.id.product_btn, ContextCompat.getColor(TownApplicationLike.getInstance(), R.color.font_white))
                    .setBackgroundRes(R.id.product_btn, off ? R.drawable.bg_redius_theme : R.drawable.points_red_grey)
                    .setText(R.id.product_tips, resultListBean.getTips());
            final TextView textView = baseViewHolder.getView(R.id.product_price);
            // setFlags adds strike-through to the existing paint flags.
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//删除线

            FrescoUtil.loadNetUrl((SimpleDraweeView) baseViewHolder.getView(R.id.product_img), resultListBean.getPicUrl());
            // The label uses looser bounds than the colour. When availableTo equals now and stock
            // remains, the label reads "view details" while the button is grey. A product that has
            // not started reads "stay tuned", and one that has ended or has zero stock reads
            // "redemption ended".
            if (resultListBean.getAvailableFrom() > daySeconds) {
                baseViewHolder
                        .setText(R.id.product_btn, "敬请期待");
            } else if (resultListBean.getAvailableTo() >= daySeconds && resultListBean.getRemainingNumber() != 0) {
                baseViewHolder
                        .setText(R.id.product_btn, "查看详情");
            } else {
                baseViewHolder
                        .setText(R.id.product_btn, "兑换结束");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
