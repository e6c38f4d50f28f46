/*
 * Adapts a List to list rows. getView gets a holder for the row from ListCommonViewHolder.get,
 * passing the recycled convertView, and hands it with the item to the subclass's convert. A null
 * list counts as zero rows, and each row's id is its position.
 */
package com.belvabex.library.commonAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 通用适配器：每行使用同一个布局，由子类在 convert 中绑定数据
 */
public abstract class ListCommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    /**
     * The list is kept by reference, so a caller that changes it must call notifyDataSetChanged
     * for the rows to follow.
     */
    public ListCommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListCommonViewHolder viewHolder = ListCommonViewHolder.get(mContext, convertView, parent,
                mItemLayoutId, position);
        // A recycled row keeps the holder of its earlier position, so the click listener would
        // report that one without this.
        viewHolder.position = position;
        // convert runs on every getView, so a recycled row must have all of its fields set again
        // there.
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    public abstract void convert(ListCommonViewHolder helper, T item, int position);
}
