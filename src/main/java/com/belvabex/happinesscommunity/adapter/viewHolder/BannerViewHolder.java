package com.belvabex.happinesscommunity.adapter.viewHolder;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.FocusBean;
import com.belvabex.happinesscommunity.utils.StringUtils;

public class BannerViewHolder implements Holder<FocusBean>{
    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        // The null root means the layout's own root layout params are ignored; the banner sizes
        // the page.
        View view= LayoutInflater.from(context).inflate(R.layout.simpledrawee_item,null);
        imageView = (SimpleDraweeView) view.findViewById(R.id.sdv);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, FocusBean data) {
        // the default placeholder banner image is not loaded
        if (data == null || "http://app.example/resource/upload/2017/1031/43ca6d3593e2dc3581fd4c15873cbffb.png".contains(data.getUrl())) {
            // Returning early leaves whatever image this view was already showing.
            return;
        }
        imageView.setImageURI(Uri.parse(StringUtils.newString(data.getUrl())));
    }
}
