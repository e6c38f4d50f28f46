package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.os.Environment;

import com.braberel.configs.instrumentation.ConfigConstants;

import java.io.File;
import java.util.Locale;

/**
 * The app's own caches: its cache folder (which holds the small-image cache) and the image
 * cache that ConfigConstants keeps on external storage.
 */
public class DataCleanManager {

    /**
     * Their size for the user, e.g. "0.0KB" or "12.5MB".
     */
    public static String getCustomCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += sizeOf(dir);
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.getDefault(), "%.1fKB", size / 1024.0);
        }
        return String.format(Locale.getDefault(), "%.1fMB", size / (1024.0 * 1024));
    }

    /**
     * Deletes what they hold; the folders stay.
     */
    public static void cleanCustomPathData(Context context) {
        for (File dir : cacheDirs(context)) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static File[] cacheDirs(Context context) {
        return new File[]{context.getCacheDir(),
                new File(Environment.getExternalStorageDirectory(), ConfigConstants.IMAGE_PIPELINE_CACHE_DIR)};
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
