package com.belvabex.happinesscommunity.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Sizes and texts of views. Each set*WH keeps the view's own layout params (and so its margins)
 * when it has some, and otherwise gives it params of the parent type the name tells.
 */
public class ViewUtils {

    public static boolean isFastDoubleClick() {
        return Utils.isFastDoubleClick();
    }

    /**
     * The height that keeps the picture's proportions at the given width: a 280 x 600 design at
     * 1080 px wide gives 504.
     */
    public static float getCompressHeight(float designHeight, float designWidth, int width) {
        return designHeight * width / designWidth;
    }

    public static void setLinearLayoutWH(View view, int width, int height) {
        setWH(view, width, height, view.getLayoutParams() == null ? new LinearLayout.LayoutParams(width, height) : null);
    }

    public static void setRelativeLayoutWH(View view, int width, int height) {
        setWH(view, width, height, view.getLayoutParams() == null ? new RelativeLayout.LayoutParams(width, height) : null);
    }

    public static void setAbsListViewLayoutWH(View view, int width, int height) {
        setWH(view, width, height, view.getLayoutParams() == null ? new AbsListView.LayoutParams(width, height) : null);
    }

    private static void setWH(View view, int width, int height, ViewGroup.LayoutParams created) {
        ViewGroup.LayoutParams params = created != null ? created : view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Fits a label to its text: hidden when it has none, else as wide as the text and its padding.
     */
    public static void setLabelWidth(Context context, TextView label) {
        CharSequence text = label.getText();
        if (TextUtils.isEmpty(text)) {
            label.setVisibility(View.GONE);
            return;
        }
        label.setVisibility(View.VISIBLE);
        int width = (int) Math.ceil(label.getPaint().measureText(text.toString()))
                + label.getPaddingLeft() + label.getPaddingRight();
        ViewGroup.LayoutParams params = label.getLayoutParams();
        if (params != null) {
            params.width = width;
            label.setLayoutParams(params);
        } else {
            label.setWidth(width);
        }
    }

    /**
     * A null text shows as empty.
     */
    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }
}
