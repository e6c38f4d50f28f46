/*
 * Base list adapter whose data is a single List-typed value. setContext and setT return the
 * adapter so they chain, and subclasses only add getView.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 以一个列表 T 为数据的 BaseAdapter，子类实现 getView；用法 adapter.setContext(ctx).setT(list)
 */
public abstract class LBaseAdapter<T extends List<?>> extends BaseAdapter {
    protected Context context;
    private T t;

    public LBaseAdapter<T> setContext(Context context) {
        this.context = context;
        return this;
    }

    public LBaseAdapter<T> setT(T t) {
        this.t = t;
        return this;
    }

    public T getT() {
        return t;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so a view can show the adapter before data
        // arrives.
        return t == null ? 0 : t.size();
    }

    @Override
    public Object getItem(int position) {
        return t.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
