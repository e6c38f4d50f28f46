/*
 * Flattens sections into one list for a ListView, where each section takes its item count plus one
 * row for its header. getCount adds up these sizes, and the two position lookups walk the sections
 * the same way to turn a flat position into a section and an index within it, with -1 marking a
 * header. getView, getItem, getItemId and getItemViewType all go through those lookups to the
 * subclass's per-section methods. Each lookup rescans the sections from the start on every call.
 */
package com.belvabex.happinesscommunity.activity.mine.bill.pinnedheaderlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter made of sections. Each section shows as a header row followed by its item rows;
 * subclasses give the sections, and this class maps list positions to them.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {
    /**
     * Header and item rows use separate view types, so convertView recycling never hands a header
     * view to getItemView or the reverse; getViewTypeCount returns 2 to match these two values.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            // The +1 counts the header row; sections of 2 and 0 items give (2 + 1) + (0 + 1) = 4
            // rows, so an empty section still shows its header.
            count += getCountForSection(section) + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSectionForPosition(position);
        // A header row (inSection -1) has no item, so it yields null rather than calling the
        // subclass.
        return section < 0 || inSection < 0 ? null : getItem(section, inSection);
    }

    @Override
    public long getItemId(int position) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSectionForPosition(position);
        // Header rows and positions past the end get id 0.
        return section < 0 || inSection < 0 ? 0 : getItemId(section, inSection);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSectionForPosition(position);
        // An inSection of -1 means a header row; with a first section of 2 items, position 0 maps
        // to section 0 with inSection -1 and draws its header.
        return inSection < 0 ? getSectionHeaderView(section, convertView, parent)
                : getItemView(section, inSection, convertView, parent);
    }

    public boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) < 0;
    }

    /**
     * The section holding the list position, or -1 past the end.
     */
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = getCountForSection(section) + 1;
            // With sections of 2 and 3 items the sizes are 3 and 4, so positions 0–2 fall in
            // section 0 and 3–6 in section 1, and position 7 falls through to -1.
            if (position < start + size) return section;
            start += size;
        }
        return -1;
    }

    /**
     * The item index within its section, or -1 for a section header (and past the end).
     */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = getCountForSection(section) + 1;
            // Subtracting the section's start and its one header row gives the item index: with
            // sections of 2 and 3 items, position 4 has start 3, so 4 - 3 - 1 = 0, the first item
            // of section 1, and position 3 gives -1, its header.
            if (position < start + size) return position - start - 1;
            start += size;
        }
        return -1;
    }
}
