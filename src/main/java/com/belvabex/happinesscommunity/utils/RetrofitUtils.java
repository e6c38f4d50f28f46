/*
 * Sends images to the server through Retrofit. uploadImage compresses and uploads on a background
 * thread through the calling activity's call queue, and getFileMap builds a part map of compressed
 * files for multipart requests.
 */
package com.belvabex.happinesscommunity.utils;

import android.content.Context;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.entity.UpLoadPicBean;
import com.belvabex.happinesscommunity.listen.UploadListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import uama.com.image.compress.ImageCompressFactory;

public class RetrofitUtils {

    /**
     * @param context        上下文
     * @param imgPaths       图片地址
     * @param uploadListener 上传接口回调
     */
    public static void uploadImage(final Context context, final List<String> imgPaths, final String fileType, final UploadListener uploadListener) {
        // Only a BaseActivity can supply the call queue and service, so any other context fails
        // synchronously, and only this check tolerates a null listener.
        if (!(context instanceof BaseActivity)) {
            if (uploadListener != null) {
                uploadListener.failure();
            }
            return;
        }
        final List<MultipartBody.Part> partList = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Paths whose compression returns null are skipped. If none survive, failure is
                // reported from this background thread.
                if (imgPaths.size() > 0) {
                    for (int i = 0; i < imgPaths.size(); i++) {
                        File imgFile = ImageCompressFactory.getNewFile(context, imgPaths.get(i));
                        if (imgFile != null) {
                            // Every file is sent under the form field "files" as image/png,
                            // whatever its real format.
                            partList.add(MultipartBody.Part.createFormData("files", imgFile.getName(),
                                    RequestBody.create(MediaType.parse("image/png"),
                                            imgFile)));
                        }
                    }
                }
                if (partList.size() == 0) {
                    uploadListener.failure();
                    return;
                }
                ((BaseActivity) context).cancelAllCall();
                ((BaseActivity) context).enqueue(((BaseActivity) context).createCallService(LifeService.class).uploadImages(fileType, partList), new RetrofitCallbackListener<UpLoadPicBean>() {
                    @Override
                    public void onSuccess(Call<UpLoadPicBean> call, UpLoadPicBean result) {
                        uploadListener.success(result.getData());
                        // Compressed temporary files are cleared after both success and error, and
                        // only after the listener has been notified.
                        ImageCompressFactory.clearCacheFiles(context);
                    }

                    @Override
                    public void onError(String msg) {
                        uploadListener.failure();
                        ImageCompressFactory.clearCacheFiles(context);
                    }

                });
            }
        }).start();
    }

    /**
     * Cancels only calls already executed or enqueued; a null or not yet started call is left
     * alone.
     */
    public static void cancelCallExecuted(Call call) {
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }

    public static Map<String, RequestBody> getFileMap(List<String> imgPaths, String fileName) {
        Map<String, RequestBody> photos = new HashMap<>();
        if (imgPaths.size() > 0) {
            for (int i = 0; i < imgPaths.size(); i++) {
                File imgFile = UImageUtils.compressForUpload(imgPaths.get(i));
                RequestBody image = RequestBody.create(
                        MediaType.parse("multipart/form-data"), imgFile);
                // The key closes the part name and adds a filename parameter to the part header.
                // With fileName "pic" and a file "a.jpg", the key is pic"; filename="a.jpg. Two
                // files with the same name share a key, so the later one replaces the earlier.
                photos.put(fileName + "\"; filename=\"" + imgFile.getName(),
                        image);
            }
        }
        return photos;
    }
}
