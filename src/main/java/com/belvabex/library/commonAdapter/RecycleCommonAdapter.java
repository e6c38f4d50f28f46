/*
 * Puts an optional header view at adapter position 0 and shifts each data item down by one.
 * getHeaderCount is 0 or 1, and it drives getItemViewType, getItemCount and the mapping from
 * position to index in onBindViewHolder. setHeaderView refreshes everything because adding or
 * removing the header moves every position.
 */
package com.belvabex.library.commonAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import java.util.List;

/**
 * RecyclerView 通用适配器，可带一个头部View；convert 收到的 position 是数据的下标（不含头部）
 */
public abstract class RecycleCommonAdapter<T> extends RecyclerView.Adapter<RecycleCommonViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;
    private View mHeaderView;

    public RecycleCommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecycleCommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header is built outside the list, so it gets full-width, content-height params
            // if it has none; params set by the caller are kept.
            if (mHeaderView.getLayoutParams() == null) {
                mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The same header view instance backs the holder each time the header type is created.
            return new RecycleCommonViewHolder(mHeaderView);
        }
        return new RecycleCommonViewHolder(LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecycleCommonViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            // The header has no data to bind.
            return;
        }
        // With a header and three items, positions 1 to 3 map to indexes 0 to 2; without a header,
        // position equals index.
        int index = position - getHeaderCount();
        convert(holder, mDatas.get(index), index);
    }

    @Override
    public int getItemCount() {
        // A null list with a header still shows just the header: 0 + 1 = 1.
        return (mDatas == null ? 0 : mDatas.size()) + getHeaderCount();
    }

    public abstract void convert(RecycleCommonViewHolder helper, T item, int position);
}
