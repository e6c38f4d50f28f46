package com.belvabex.happinesscommunity.listen;

/**
 * desc:Item点击监听
 */
public interface ItemClickListener {

    /**
     * Item点击监听
     *
     * @param id    其他参数
     * @param title 标题
     */
    void itemClickListener(String id, String title);
}
