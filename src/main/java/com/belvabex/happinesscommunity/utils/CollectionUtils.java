/*
 * List helpers: an emptiness check, and conversions of string arrays or lists into ChooseItem
 * entries whose ids are their indices.
 */
package com.belvabex.happinesscommunity.utils;

import com.belvabex.happinesscommunity.entity.ChooseItem;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {

    /**
     * True only for a non-null list with at least one element.
     */
    public static boolean hasData(List list) {
        return list != null && list.size() != 0;
    }

    /**
     * Each item's id is its index, and only the item at position is marked selected. A position
     * outside 0..length-1, such as -1, leaves every item unselected.
     */
    public static List<ChooseItem> arrayToList(String[] array, int position) {
        List<ChooseItem> list = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            ChooseItem chooseItem = new ChooseItem();
            chooseItem.setName(array[i]);
            chooseItem.setIds(i);
            chooseItem.setSelected(i == position);
            list.add(chooseItem);
        }
        return list;
    }

    /**
     * Same mapping from a List, but the selected flag is never set here.
     */
    public static List<ChooseItem> arrayToList(List<String> array) {
        List<ChooseItem> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            ChooseItem chooseItem = new ChooseItem();
            chooseItem.setName(array.get(i));
            chooseItem.setIds(i);
            list.add(chooseItem);
        }
        return list;
    }
}
