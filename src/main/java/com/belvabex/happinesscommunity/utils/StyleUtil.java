package com.belvabex.happinesscommunity.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;

/**
 * Sets up the title bar of a screen. The bar holds ler_back (the back image iv_title_back and the
 * left text tv_title_bar_left), the title tv_title_bar_title and ler_save (the right text
 * head_right_tv and the right image head_info). A listener for a side is set on its container,
 * so one listener can tell the sides apart by R.id.ler_back and R.id.ler_save, and a screen may
 * set its own on ler_back later. Without a back listener the back does what the back key does,
 * so the screen's doBackThing runs. The right side is touched only by the calls that fill it.
 */
public class StyleUtil {

    public static void init(Activity activity, String title) {
        titleBackKey(activity, title);
    }

    public static void init(Activity activity, String title, String rightText, View.OnClickListener listener) {
        titleBackKeyWithRightTextViewListener(activity, title, rightText, listener);
    }

    /**
     * Title with the back image, which does what the back key does.
     */
    public static void titleBackKey(final Activity activity, String title) {
        TitleSetting.titleBackKey(activity, title);
        back(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    /**
     * Only the title: the back image keeps what the screen's base gave it.
     */
    public static void title(Activity activity, String title) {
        TitleSetting.titleOnlyTitle(activity, title);
    }

    public static void titleBackKeyWithListener(Activity activity, String title, View.OnClickListener backListener) {
        titleBackKey(activity, title);
        back(activity, backListener);
    }

    public static void titleBackKeyWithRightIconListener(Activity activity, String title, int iconRes, View.OnClickListener rightListener) {
        titleBackKey(activity, title);
        right(activity, null, iconRes, rightListener);
    }

    public static void titleBackKeyWithRightTextViewListener(Activity activity, String title, String rightText, View.OnClickListener rightListener) {
        titleBackKey(activity, title);
        right(activity, rightText, 0, rightListener);
    }

    public static void titleBackListenerWithRightTextListener(Activity activity, String title, View.OnClickListener backListener,
                                                              String rightText, View.OnClickListener rightListener) {
        titleBackKey(activity, title);
        back(activity, backListener);
        right(activity, rightText, 0, rightListener);
    }

    /**
     * Back image and right text share one listener.
     */
    public static void titleBothListener(Activity activity, String title, String rightText, View.OnClickListener listener) {
        titleBackListenerWithRightTextListener(activity, title, listener, rightText, listener);
    }

    /**
     * A text in place of the back image on the left, a text on the right, one listener for both.
     */
    public static void titleBothTextView(Activity activity, String title, String leftText, String rightText, View.OnClickListener listener) {
        titleBothListener(activity, title, rightText, listener);
        activity.findViewById(R.id.iv_title_back).setVisibility(View.GONE);
        TextView left = (TextView) activity.findViewById(R.id.tv_title_bar_left);
        left.setText(leftText);
        left.setVisibility(View.VISIBLE);
    }

    private static void back(Activity activity, View.OnClickListener listener) {
        View backImg = activity.findViewById(R.id.iv_title_back);
        // The image gives up its own click so that the tap reaches ler_back.
        backImg.setOnClickListener(null);
        backImg.setClickable(false);
        activity.findViewById(R.id.ler_back).setOnClickListener(listener);
    }

    /**
     * Shows the text, or else the icon, on the right.
     */
    private static void right(Activity activity, String text, int iconRes, View.OnClickListener listener) {
        View container = activity.findViewById(R.id.ler_save);
        TextView rightText = (TextView) activity.findViewById(R.id.head_right_tv);
        ImageView rightIcon = (ImageView) activity.findViewById(R.id.head_info);
        rightText.setText(text);
        rightText.setVisibility(text != null ? View.VISIBLE : View.GONE);
        if (text == null && iconRes != 0) {
            rightIcon.setImageResource(iconRes);
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            rightIcon.setVisibility(View.GONE);
        }
        container.setVisibility(View.VISIBLE);
        container.setOnClickListener(listener);
    }
}
