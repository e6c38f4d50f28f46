/*
 * Stand-in for the uama image-picking library, written from this app's callers: four image
 * slots; a tap on a slot opens the device's image picker for it and the picked image is shown
 * there once the screen hands the activity result back through setImageList.
 */
package uama.hangzhou.image.photochoose;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

public class FourPicturesChoose {

    private static final int REQUEST_FIRST = 7311;

    private final Activity activity;
    private final SparseArray<ImageView> slots;
    private final String[] paths;

    public FourPicturesChoose(Activity activity, SparseArray<ImageView> slots) {
        this.activity = activity;
        this.slots = slots;
        paths = new String[slots.size()];
        for (int i = 0; i < slots.size(); i++) {
            final int slot = i;
            slots.valueAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoChoose.pick(FourPicturesChoose.this.activity, REQUEST_FIRST + slot);
                }
            });
        }
    }

    /** The paths of the filled slots, in slot order. */
    public ArrayList<String> getChosenImageList() {
        ArrayList<String> list = new ArrayList<>();
        for (String path : paths) {
            if (path != null) {
                list.add(path);
            }
        }
        return list;
    }

    /** Takes a picked image from an activity result; results of other requests are ignored. */
    public void setImageList(int requestCode, int resultCode, Intent data) {
        int slot = requestCode - REQUEST_FIRST;
        if (slot >= 0 && slot < paths.length) {
            String path = PhotoChoose.pickedPath(activity, resultCode, data);
            if (path != null) {
                paths[slot] = path;
                slots.valueAt(slot).setImageBitmap(BitmapFactory.decodeFile(path));
            }
        }
    }
}
