/*
 * Runs the avatar picker as a screen. A tap starts either the camera, after a permission check, or
 * the gallery for a result. onActivityResult turns what comes back into a bitmap, writes it as a
 * PNG into the album cache directory and finishes with result code 4. Camera results arrive as a
 * bitmap in the extras, while album results are a content Uri that decode reads twice, first for
 * bounds and then scaled. If the picture can't be read or saved, a toast appears and the screen
 * stays open.
 */
package com.belvabex.happinesscommunity.activity.mine.image;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.permission.CameraUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bottom menu for a new avatar: take a photo or pick one from the album. The picture is written to
 * ImageUtil.ALBUM_PATH/vhead.png and the screen returns result code 4 with "cameraLag" = "1".
 * Cancel returns nothing.
 */
public class SelectUpPopupWindow extends BaseActivity implements View.OnClickListener {
    /**
     * These request codes let onActivityResult tell camera results from album results.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    /**
     * The longest side a picked album picture is scaled down to, at most by halves.
     */
    private static final int MAX_SIDE = 800;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_up_popup;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        findViewById(R.id.tx_camera).setOnClickListener(this);
        findViewById(R.id.tx_album).setOnClickListener(this);
        findViewById(R.id.tx_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_camera:
                // The camera intent starts only from the permission check's success callback; if
                // permission is refused, nothing is launched here.
                new CameraUtils(this).checkCameraPermission(new SuccessListener() {
                    @Override
                    public void success() {
                        startChooser(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                    }
                });
                break;
            case R.id.tx_album:
                startChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
                break;
            default:
                // Any other tapped view, including the cancel text, closes the screen without
                // setting a result.
                finish();
                break;
        }
    }

    private void startChooser(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, a toast tells the user and the screen stays open.
            ToastUtil.show("没有可用的应用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent leaves the screen open with no message.
        if (resultCode != RESULT_OK || data == null) return;
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            // Without an output Uri, the capture app returns the picture as a small bitmap in the
            // "data" extra.
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            bitmap = decode(data.getData());
        }
        if (bitmap == null || !save(bitmap)) {
            ToastUtil.show("图片读取失败");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("cameraLag", "1");
        setResult(4, intent);
        finish();
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // inSampleSize doubles until the longest side fits: a 3000×2000 picture tries 3000,
            // then 1500, then 750, so it decodes at 1/4 size as 750×500.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private boolean save(Bitmap bitmap) {
        File dir = new File(ImageUtil.ALBUM_PATH);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "vhead.png"))) {
            // PNG is lossless, so the quality of 100 is ignored; compress returns false when
            // writing fails, which onActivityResult reports as a read failure.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
