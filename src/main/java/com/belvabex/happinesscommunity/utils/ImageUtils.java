package com.belvabex.happinesscommunity.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Pictures on the phone and picture addresses of the backend.
 */
public class ImageUtils {

    /** Longest side, in pixels, of a picture read by getImage. */
    private static final int MAX_SIDE = 1280;

    /**
     * Reads the picture at path, scaled down by powers of two until its longest side is at most
     * MAX_SIDE; null when it can't be read.
     */
    public static Bitmap getImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The address of the small version of a picture. The backend keeps one size of each picture,
     * so that is the address itself.
     */
    public static String getSmallUrl(String url) {
        return url;
    }
}
