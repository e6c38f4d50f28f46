package com.belvabex.happinesscommunity.activity.mine.image;

import com.belvabex.happinesscommunity.TownApplicationLike;

import java.io.File;

/**
 * Where a picked avatar is kept: SelectUpPopupWindow writes ALBUM_PATH/vhead.png, and the screens
 * that opened it upload that file.
 */
public class ImageUtil {
    public static final String ALBUM_PATH = TownApplicationLike.getInstance().getCacheDir().getPath() + File.separator + "album";
}
