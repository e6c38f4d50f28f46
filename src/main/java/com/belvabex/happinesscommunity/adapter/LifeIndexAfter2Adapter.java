/*
 * Binds each FeaturedProductBean to a life_icon_item2 row showing the cover image, name, sale
 * badge, current and original price with unit, and sold count. The badge depends on both
 * activityType and isStart. The prices and the count are written into TailsTextView views as
 * strings.
 */
package com.belvabex.happinesscommunity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.TailsTextView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.FeaturedProductBean;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.List;

public class LifeIndexAfter2Adapter extends BaseQuickAdapter<FeaturedProductBean> {

    public LifeIndexAfter2Adapter(List<FeaturedProductBean> list) {
        super(R.layout.life_icon_item2, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeaturedProductBean featuredProductBean) {
        // A null cover URL skips the load call.
        if (featuredProductBean.getProductCoverimg() != null){
            FrescoUtil.loadNetUrl((SimpleDraweeView) baseViewHolder.getView(R.id.life_icon_item2_img), featuredProductBean.getProductCoverimg());
        }
        baseViewHolder.setText(R.id.life_icon_item2_tv1, featuredProductBean.getProductName());
        // The badge is set only when isStart is true: activityType 0 gets miao_ and 1 gets tuan.
        // In every other case the status background is cleared.
        if (featuredProductBean.getActivityType() == 0 && featuredProductBean.isStart()) {
            baseViewHolder.setBackgroundRes(R.id.status, R.mipmap.miao_);
        } else if (featuredProductBean.getActivityType() == 1 && featuredProductBean.isStart()) {
            baseViewHolder.setBackgroundRes(R.id.status, R.mipmap.tuan);
        } else {
            // Resource 0 removes the background, so a recycled row drops a badge left over from
            // its previous product.
            baseViewHolder.setBackgroundRes(R.id.status, 0);
        }
        ((TailsTextView) baseViewHolder.getView(R.id.life_icon_item2_tv2)).setText(featuredProductBean.getProductPrice() + featuredProductBean.getProductUnit());
        ((TailsTextView) baseViewHolder.getView(R.id.life_icon_item2_tv3)).setText(featuredProductBean.getOriginalPrice() + featuredProductBean.getProductUnit());
        ((TailsTextView) baseViewHolder.getView(R.id.life_icon_item2_tv4)).setText(featuredProductBean.getProductSold() + "");
    }
}
