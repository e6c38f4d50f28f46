/*
 * Wraps one item view and stores findViewById results per id in a SparseArray, so a recycled
 * holder skips the tree search when it is bound again. Each setter looks its view up through
 * getView and returns this, so calls chain. The click methods attach their listeners to the whole
 * item view.
 */
package com.belvabex.library.commonAdapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.belvabex.library.fresco.FrescoUtil;
import com.belvabex.library.listener.OnRecycleItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * RecycleCommonAdapter 的 ViewHolder，缓存查找过的控件并封装常用的设置方法
 */
public class RecycleCommonViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<View>();

    public RecycleCommonViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found stores null, which reads back as missing, so the search runs
        // again on each call for that id.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the type comes from the caller's assignment, and a mismatch throws
        // ClassCastException there.
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    public RecycleCommonViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public RecycleCommonViewHolder setTextColor(Context context, int viewId, @ColorRes int res) {
        TextView view = getView(viewId);
        // res is a color resource id, resolved through the given context, not a color value.
        view.setTextColor(ContextCompat.getColor(context, res));
        return this;
    }

    public RecycleCommonViewHolder setBackground(int viewId, @DrawableRes int res) {
        getView(viewId).setBackgroundResource(res);
        return this;
    }

    public RecycleCommonViewHolder setSimpleDraweeView(int viewId, String url) {
        SimpleDraweeView simpleDraweeView = getView(viewId);
        FrescoUtil.loadNetUrl(simpleDraweeView, url);
        return this;
    }

    public RecycleCommonViewHolder setViewVisible(int viewId, boolean visible) {
        // false uses GONE, so the hidden view also gives up its space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Each call replaces the click listener set earlier on the item view.
     */
    public void setOnItemClickListener(final OnRecycleItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemClick receives no position, so a caller that needs one must capture it while
                // binding.
                listener.itemClick();
            }
        });
    }

    public void setOnLongItemClickListener(final OnRecycleItemClickListener listener) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.itemClick();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }
}
