package com.belvabex.happinesscommunity.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders of the app under external storage ("uama"), where the update check keeps the APK.
 */
public class FileUtil {

    private static FileUtil instance;
    private final File root;

    private FileUtil() {
        root = new File(Environment.getExternalStorageDirectory(), "uama");
    }

    public static synchronized FileUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    /**
     * Makes the folder at path under the root (e.g. "/apk"), with its parents, and returns it.
     */
    public File createFile(String path) {
        File dir = new File(root, path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
