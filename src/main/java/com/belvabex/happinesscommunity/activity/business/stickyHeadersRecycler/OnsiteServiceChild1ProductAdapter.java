package com.belvabex.happinesscommunity.activity.business.stickyHeadersRecycler;

import android.support.v7.widget.RecyclerView;

import com.belvabex.happinesscommunity.entity.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the service product list: it holds the products; subclasses create and bind the rows
 * (and the sticky category headers).
 */
public abstract class OnsiteServiceChild1ProductAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<Product> items = new ArrayList<>();

    /**
     * Keeps the same product objects, so changes made through the caller's list show here too.
     */
    public void addAll(List<Product> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public Product getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
