/*
 * One banner page that shows an image from a URL string. createView must run before UpdateUI on
 * the same holder, because it inflates the page and keeps its image view in the field that
 * UpdateUI loads into.
 */
package com.belvabex.happinesscommunity.adapter.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.library.fresco.FrescoUtil;

/**
 * 轮播图的一页：显示一个图片地址
 */
public class StringBannerViewHolder implements Holder<String> {
    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.simpledrawee_item, null);
        imageView = (SimpleDraweeView) view.findViewById(R.id.sdv);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        FrescoUtil.loadNetUrl(imageView, data);
    }
}
