/*
 * Feeds a grid of attachment pictures, caps how many cells appear, and hands each cell to
 * PictureHolder along with the full list, the cell's position, the gap and the cap. The screen
 * width is read once in the constructor and passed to each new holder.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.viewHolder.PictureHolder;
import com.belvabex.happinesscommunity.entity.AnnexBean;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;

import java.util.List;

public class PictureGroupAdapter extends BaseAdapter {
    private Context mContext;
    private List<AnnexBean> imageList;
    private int gap;
    private int width;
    private int maxCounts;

    public PictureGroupAdapter(Context mContext, List<AnnexBean> images, int gap, int maxCounts) {
        this.mContext = mContext;
        this.imageList = images;
        this.gap = gap;
        this.maxCounts = maxCounts;
        this.width = DensityUtil.getDisplayWidth(mContext);
    }

    @Override
    public int getCount() {
        return CollectionUtils.hasData(imageList) ?
                (imageList.size() > maxCounts ? maxCounts : (imageList.size() == 4 ? imageList.size() + 1 : imageList.size())) : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end of the list, such as the extra fifth cell, return null.
        return imageList.size() > position ? imageList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PictureHolder pictureHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.only_image_item, parent, false);
            pictureHolder = new PictureHolder(convertView, width, mContext);
            convertView.setTag(pictureHolder);
        } else {
            pictureHolder = (PictureHolder) convertView.getTag();
        }
        pictureHolder.setData(imageList, position, gap, maxCounts);
        return convertView;
    }
}
