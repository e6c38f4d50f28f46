/*
 * Holds one inflated list row for a ListView-style adapter and caches its child views by id, so
 * repeated lookups skip findViewById. The static get method either inflates a new row and stores
 * the holder as the row's tag, or recovers the holder from a recycled row's tag. The setters then
 * fetch children through getView and return this for chaining.
 */
package com.belvabex.library.commonAdapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Adapter的ViewHolder，封装了一些App常用的控件
 */
public class ListCommonViewHolder {

    private final SparseArray<View> mViews;
    private View mConvertView;
    private OnItemClickListener itemClickListener;
    /**
     * Assigned only in the constructor, and get returns a recycled holder unchanged, so this keeps
     * the position the row was first inflated for, and that is the value the click listener
     * reports.
     */
    int position;

    private ListCommonViewHolder(Context context, ViewGroup parent,
                                 int layoutId, int position) {
        this.mViews = new SparseArray<View>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        this.position = position;
        // Storing the holder as the tag is what lets get recover it when the adapter passes this
        // view back as convertView.
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static ListCommonViewHolder get(Context context, View convertView,
                                           ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ListCommonViewHolder(context, parent, layoutId, position);
        } else {
            // Assumes convertView was inflated here: a view with another tag fails the cast, and
            // one with no tag yields null.
            return (ListCommonViewHolder) convertView.getTag();
        }
    }

    /**
     * 通过viewId获取控件
     *
     * @param viewId
     * @return
     */
    public <T extends View> T getView(int viewId) {
        // On a cache hit the stored view is returned. On a miss the row is searched and the result
        // is stored, including null for an absent id, which makes later calls search again.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's assigned type decides T, so a mismatched id and view type
        // throws ClassCastException at the call site.
        return (T) view;
    }

    /**
     * 设置文本控件的字体内容
     *
     * @param viewId
     * @param text
     * @return
     */
    public ListCommonViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }


    public ListCommonViewHolder setTextColor(Context context, int viewId, @ColorRes int res) {
        TextView view = getView(viewId);
        view.setTextColor(ContextCompat.getColor(context, res));
        return this;
    }

    public ListCommonViewHolder setBackground(int viewId, @DrawableRes int res) {
        View view = getView(viewId);
        view.setBackgroundResource(res);
        return this;
    }

    public ListCommonViewHolder setSimpleDraweeView(int viewId, String url) {
        SimpleDraweeView simpleDraweeView = getView(viewId);
        simpleDraweeView.setImageURI(Uri.parse(url));
        return this;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ListCommonViewHolder setViewVisible(int viewId, boolean visible) {
        if (visible) {
            getView(viewId).setVisibility(View.VISIBLE);
        } else {
            // Hiding uses GONE, so the view also stops taking layout space.
            getView(viewId).setVisibility(View.GONE);
        }
        return this;
    }

    public ListCommonViewHolder setImageBackground(int viewId,
                                                   @DrawableRes int res) {
        ImageView view = getView(viewId);
        view.setBackgroundResource(res);
        return this;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;

        // The handler reads itemClickListener and position at click time, not when it is set.
        mConvertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                itemClickListener.onItemClick(position);
            }
        });
    }
}
