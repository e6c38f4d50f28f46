/*
 * Stand-in for the uama image-picking library, written from this app's callers: shows the
 * chosen images in the given grid with an add cell (until max images), which opens the
 * device's image picker; the screen hands its activity results back through setImageList.
 * Picking itself is the device's job.
 */
package uama.hangzhou.image.photochoose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PhotoChoose {

    private static final int REQUEST_PICK = 7301;

    private final Activity activity;
    private final int max;
    private final ArrayList<String> chosen = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return chosen.size() < max ? chosen.size() + 1 : chosen.size();
        }

        @Override
        public Object getItem(int position) {
            return position < chosen.size() ? chosen.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int side = (int) (80 * activity.getResources().getDisplayMetrics().density);
            View view;
            if (position < chosen.size()) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageBitmap(BitmapFactory.decodeFile(chosen.get(position)));
                view = image;
            } else {
                TextView add = new TextView(activity);
                add.setGravity(Gravity.CENTER);
                add.setText("添加图片");
                view = add;
            }
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
            return view;
        }
    };

    public PhotoChoose(Activity activity, GridView gridView, int max) {
        this.activity = activity;
        this.max = max;
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == chosen.size()) {
                    pick(PhotoChoose.this.activity, REQUEST_PICK);
                }
            }
        });
    }

    /** The paths of the chosen images, in the order they were picked. */
    public ArrayList<String> getChosenImageList() {
        return chosen;
    }

    /** Takes a picked image from an activity result; results of other requests are ignored. */
    public void setImageList(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK && chosen.size() < max) {
            String path = pickedPath(activity, resultCode, data);
            if (path != null) {
                chosen.add(path);
                adapter.notifyDataSetChanged();
            }
        }
    }

    static void pick(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** A file path for the image a picker returned: the file itself, or a copy of its content. */
    static String pickedPath(Context context, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(context.getCacheDir(), "chosen");
        dir.mkdirs();
        File out = new File(dir, System.nanoTime() + ".img");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
            return out.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
