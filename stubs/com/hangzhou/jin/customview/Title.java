/*
 * Stand-in for the view library com.hangzhou.jin.customview, written from this app's callers:
 * fills the first TitleView in the activity's layout with a title and a left text action.
 */
package com.hangzhou.jin.customview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class Title {

    public static void init(String left, View.OnClickListener listener, Activity activity, String title) {
        TitleView view = find(activity.getWindow().getDecorView());
        if (view != null) {
            view.setTitle(title);
            view.setLeft(left, listener);
        } else {
            activity.setTitle(title);
        }
    }

    private static TitleView find(View view) {
        if (view instanceof TitleView) {
            return (TitleView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TitleView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
