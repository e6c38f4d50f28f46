/*
 * Supplies banner pages for GoodsBean.Mutiple items. createView inflates one page and keeps its
 * image view in a field, and UpdateUI must come after it because it loads data.getSrc into that
 * saved view.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.StringUtils;

public class ShopBeanViewHolder implements Holder<GoodsBean.Mutiple> {

    private SimpleDraweeView imageView;

   
    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.simpledrawee_item, null);

        imageView = (SimpleDraweeView) view.findViewById(R.id.sdv);

        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, GoodsBean.Mutiple data) {

        //数据绑定
        if (data != null)
            imageView.setImageURI(Uri.parse(StringUtils.newString(data.getSrc())));
    }
}
