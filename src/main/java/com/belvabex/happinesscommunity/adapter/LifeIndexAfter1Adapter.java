/*
 * Binds each ServerBean to a life_icon_item1 row with a star rating, a network image, the custom
 * name and the introduction.
 */
package com.belvabex.happinesscommunity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ServerBean;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.widget.StarsLayout;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.List;

public class LifeIndexAfter1Adapter extends BaseQuickAdapter<ServerBean> {

    public LifeIndexAfter1Adapter(List<ServerBean> list) {
        super(R.layout.life_icon_item1, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ServerBean serverBean) {
        StarsLayout starsLayout = baseViewHolder.getView(R.id.starLayout);
        starsLayout.setBlingStar((int)StringUtils.toDouble(serverBean.getSubQuality()));
        // A null image URL skips the load call.
        if (serverBean.getSubImg() != null){
            FrescoUtil.loadNetUrl((SimpleDraweeView) baseViewHolder.getView(R.id.life_icon_item1_img), serverBean.getSubImg());
        }
        // Both text setters are chained on the same holder.
        baseViewHolder.setText(R.id.life_icon_item1_tv1, serverBean.getCustomName()).setText(R.id.life_icon_item1_tv2, serverBean.getSubIntroduce());

    }
}
