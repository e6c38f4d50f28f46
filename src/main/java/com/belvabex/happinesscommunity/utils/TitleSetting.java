/*
 * Sets up a shared title bar in the current activity's layout by finding its views by id and
 * changing their visibility, text and click listeners. Each static method builds one layout of the
 * bar, such as a back image, text on both sides, only a title, or images on both sides. Every
 * method assumes the activity's content view holds these ids; if one is missing, findViewById
 * returns null and the next call on it throws. Visibility changes stay on the views, so any view a
 * method leaves alone keeps the state the layout or an earlier call gave it.
 */
package com.belvabex.happinesscommunity.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;

public class TitleSetting {
    private Activity activity;
    private View view;

    public TitleSetting(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * 返回键显示
     *
     * @param activity
     * @param title
     */
    public static void titleBackKey(final Activity activity, String title) {
        TextView backText = (TextView) activity.findViewById(R.id.tv_title_bar_left);
        TextView rightText = (TextView) activity.findViewById(R.id.tv_title_bar_right);
        // Both text slots are hidden so only the back image and the title show. The right image is
        // not touched, so it keeps its current visibility.
        backText.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        TextView titleText = (TextView) activity.findViewById(R.id.tv_title_bar_title);
        titleText.setText(title);
        ImageView backImg = (ImageView) activity.findViewById(R.id.iv_title_back);
        backImg.setVisibility(View.VISIBLE);
        // The activity parameter is final so this anonymous listener can capture it. A tap on the
        // back image finishes that activity, which returns to the previous screen on the back
        // stack.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    /**
     * 左右都有文字
     *
     * @param activity
     * @param title
     */
    public static void titleWithBothText(final Activity activity, String title, String backTitle, String rightTitle, View.OnClickListener onClickListener) {
        TextView backText = (TextView) activity.findViewById(R.id.tv_title_bar_left);
        TextView rightText = (TextView) activity.findViewById(R.id.tv_title_bar_right);
        // Visibility is not set here, so the text views show only if the layout or an earlier call
        // left them visible.
        backText.setText(backTitle);
        rightText.setText(rightTitle);
        TextView titleText = (TextView) activity.findViewById(R.id.tv_title_bar_title);
        titleText.setText(title);
        // Both sides share one listener, so it must tell them apart, for example by comparing the
        // clicked view's id with R.id.tv_title_bar_left or R.id.tv_title_bar_right.
        backText.setOnClickListener(onClickListener);
        rightText.setOnClickListener(onClickListener);
    }

    /**
     * 只有标题显示
     *
     * @param activity
     * @param title
     */
    public static void titleOnlyTitle(Activity activity, String title) {
        TextView backText = (TextView) activity.findViewById(R.id.tv_title_bar_left);
        TextView rightText = (TextView) activity.findViewById(R.id.tv_title_bar_right);
        // The images are not touched, so the back and right images keep whatever visibility they
        // had before.
        backText.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        TextView titleText = (TextView) activity.findViewById(R.id.tv_title_bar_title);
        titleText.setText(title);
    }

    /**
     * 左右都有图片
     *
     * @param activity
     * @param title
     */
    public static void titleWithBothImage(final Activity activity, String title) {
        TextView backText = (TextView) activity.findViewById(R.id.tv_title_bar_left);
        TextView rightText = (TextView) activity.findViewById(R.id.tv_title_bar_right);
        backText.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        // No click listeners are attached here, so the images keep any handlers they had before.
        ImageView backImg = (ImageView) activity.findViewById(R.id.iv_title_back);
        backImg.setVisibility(View.VISIBLE);
        ImageView rightImg = (ImageView) activity.findViewById(R.id.iv_title_right);
        rightImg.setVisibility(View.VISIBLE);
        TextView titleText = (TextView) activity.findViewById(R.id.tv_title_bar_title);
        titleText.setText(title);
    }

    /**
     * 左边是图片，右边是文字
     *
     * @param activity
     * @param title
     */
    public static void titleLeftIvRightTv(final Activity activity, String title, String rightTitle, View.OnClickListener onClickListener) {
        TextView backText = (TextView) activity.findViewById(R.id.tv_title_bar_left);
        backText.setVisibility(View.GONE);
        TextView rightText = (TextView) activity.findViewById(R.id.tv_title_bar_right);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(rightTitle);
        ImageView backImg = (ImageView) activity.findViewById(R.id.iv_title_back);
        backImg.setVisibility(View.VISIBLE);
        ImageView rightImg = (ImageView) activity.findViewById(R.id.iv_title_right);
        rightImg.setVisibility(View.GONE);
        TextView titleText = (TextView) activity.findViewById(R.id.tv_title_bar_title);
        titleText.setText(title);
        // One listener serves both the right text and the back image, so it must check the clicked
        // view's id. Unlike titleBackKey, tapping the back image does not finish the activity
        // unless this listener does so.
        rightText.setOnClickListener(onClickListener);
        backImg.setOnClickListener(onClickListener);
    }

    /**
     * 左边是文字
     *
     * @param activity
     */
    public static void titleLeftTv(final Activity activity, String title, String backTitle, View.OnClickListener onclickListener) {
        TextView backText = (TextView) activity.findViewById(R.id.tv_title_bar_left);
        backText.setVisibility(View.VISIBLE);
        backText.setText(backTitle);
        backText.setOnClickListener(onclickListener);
        // These views are typed as plain View because only their visibility changes, so no cast is
        // needed.
        View rightText = activity.findViewById(R.id.tv_title_bar_right);
        rightText.setVisibility(View.GONE);
        View backImg = activity.findViewById(R.id.iv_title_back);
        backImg.setVisibility(View.GONE);
        View rightImg = activity.findViewById(R.id.iv_title_right);
        rightImg.setVisibility(View.GONE);
        TextView titleText = (TextView) activity.findViewById(R.id.tv_title_bar_title);
        titleText.setText(title);
    }
}
