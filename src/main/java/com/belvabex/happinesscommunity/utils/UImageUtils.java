package com.belvabex.happinesscommunity.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares pictures for upload: compressForUpload writes a scaled-down copy into Path, which the caller
 * empties with deleteAllFiles once the upload is done.
 */
public class UImageUtils {

    public static final String Path = Environment.getExternalStorageDirectory() + File.separator + "uama"
            + File.separator + "upload";

    /**
     * A PNG copy of the picture at imgPath, scaled as ImageUtils.getImage does. When the picture
     * can't be read or the copy can't be written, the original file is returned.
     */
    public static File compressForUpload(String imgPath) {
        File original = new File(imgPath);
        Bitmap bitmap = ImageUtils.getImage(imgPath);
        if (bitmap == null) {
            return original;
        }
        File dir = new File(Path);
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + original.getName() + ".png");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                return original;
            }
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return original;
        } finally {
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void deleteAllFiles(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAllFiles(child);
            }
        }
        file.delete();
    }
}
