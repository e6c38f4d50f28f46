/*
 * init sets the title bar, reads the "url" extra and, when it is present, attaches a
 * MediaController and starts playback at once. onPause pauses the video.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

/**
 * Plays the video whose address arrives as the "url" extra (banner and news items of type "2").
 * Without a url nothing is played.
 */
public class VideoActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "视频");
        videoView = (VideoView) findViewById(R.id.video_view);
        String url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string. The screen
        // then stays open, showing only the toast.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("暂无视频");
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground, and nothing in this class
        // resumes it. The user restarts it with the controller.
        videoView.pause();
    }
}
