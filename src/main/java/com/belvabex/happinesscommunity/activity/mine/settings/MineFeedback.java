/*
 * Lets a user write a suggestion, attach photos through a photo chooser and submit them in two
 * steps. submitPics checks the text length, then compresses and uploads the chosen images as
 * multipart parts. It passes the returned list to submit, which posts the text with those values
 * joined by commas. A mask with an empty click listener is shown while this runs and hidden when a
 * request fails or the submit callback runs. The title bar's right action opens the suggestion
 * history.
 */
package com.belvabex.happinesscommunity.activity.mine.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.UploadImgResult;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import uama.hangzhou.image.photochoose.PhotoChoose;
import uama.hangzhou.image.widget.MyGridView;

/**
 * FileName: MineFeedback
 */
public class MineFeedback extends BaseActivity {

    @Bind(R.id.input_box)
    EditText inputBox;
    @Bind(R.id.gv_innings_publish_photo)
    MyGridView imgs;
    @Bind(R.id.mask)
    RelativeLayout mask;

    /**
     * Holds this activity to serve as the Context inside anonymous listeners and callbacks.
     */
    private Activity activity;
    private PhotoChoose mPhotoChoose;
    List<String> list;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_feedback;
    }

    @Override
    protected void init() {
        activity = this;
        // The history action opens IndexSuggestList with the title "历史建议" and suggestType "0".
        StyleUtil.init(this, "给我们建议", "历史", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("title", "历史建议");
                b.putString("suggestType", "0");
                qStartActivity(IndexSuggestList.class, b);
            }
        });

        // The chooser drives the grid and receives picker results through onActivityResult, so it
        // must exist before any result arrives.
        mPhotoChoose = new PhotoChoose(this, imgs,4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the chooser with its request and result codes.
        mPhotoChoose.setImageList(requestCode, resultCode, data);
    }

    private void submitPics()
    {
        final String content = inputBox.getText().toString();
        // Length is taken on the untrimmed text, so ten spaces pass the 10–800 check; an empty box
        // gets its own message instead.
        if (content.length() == 0)
        {
            ToastUtil.showLong(activity, "请输入您的意见");
        }
        else if (content.length() <= 800 && content.length() >= 10)
        {   //长度在10~800个字符之间
            list = mPhotoChoose.getChosenImageList();
            // The mask stays visible until the upload fails or the submit callback runs.
            mask.setVisibility(View.VISIBLE);
            // 遮罩拦截点击，防止重复提交
            mask.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });
            //处理图片上传
            List<MultipartBody.Part> partList = new ArrayList<>();

            // Each chosen path is compressed and added as a part named "files"; an image that
            // throws is skipped, so 3 chosen with 1 failing uploads 2.
            if(list!=null&&list.size()>0) {
                for (String imgPath : list) {
                    try {
                        File imgFile = UImageUtils.compressForUpload(imgPath);
                        partList.add(MultipartBody.Part.createFormData("files", imgFile.getName(), RequestBody.create(MediaType.parse("image/png"), imgFile)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            //调用上传图片的接口
            if(partList == null||partList.size()==0){
                // With no parts, whether none were chosen or every compression failed, the text is
                // sent at once with an empty picIds.
                submit(content, null);
            }else {
                enqueue(createCallService(MineService.class).submitSuggestionPics(partList), new RetrofitCallbackListener<UploadImgResult>() {
                    @Override
                    public void onSuccess(Call<UploadImgResult> call, UploadImgResult result) {
                        // The list returned by the upload is what submit joins into picIds.
                        List<String> array = result.getData();
                        submit(content, array);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                        mask.setVisibility(View.GONE);
                    }
                });
            }
        }
        else
        {
            ToastUtil.showLong(activity, "请输入10~800字建议内容");
        }
    }

    private void submit(String content,List<String> array){
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // Entries are joined by commas, e.g. ["a", "b"] becomes "a,b"; a null list sends an empty
        // string.
        if(array != null)
            params.put("picIds", TextUtils.join(",", array));
        else
            params.put("picIds", "");
        //将图片列表组合id传给接口
        enqueue(createCallService(MineService.class).submitSuggestion("platform",params),new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                ToastUtil.showLong(activity, "提交成功");
                // On both success and error the mask is hidden and all files under
                // UImageUtils.Path are deleted.
                finish();
                mask.setVisibility(View.GONE);
                UImageUtils.deleteAllFiles(new File(UImageUtils.Path));
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
                mask.setVisibility(View.GONE);
                UImageUtils.deleteAllFiles(new File(UImageUtils.Path));
            }
        });
    }
    @OnClick(R.id.submit)
    public void onClick(View view) {
        // Only the submit id is bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.submit:
                submitPics();
                break;

            default:
                break;
        }
    }
}
