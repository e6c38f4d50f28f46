/*
 * Starts animations on a view. The res/anim ones are loaded through AnimationUtils, either at
 * their own length or with the duration replaced. Every fade goes through fade, which builds an
 * AlphaAnimation between two alpha values. The fixed-length fades last FADE_DURATION (300 ms) and
 * ignore their Context, and showAnim repeats startAlhpaAnim.
 */
package com.belvabex.happinesscommunity.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Starts view animations: those of res/anim, and fades in or out.
 */
public class AnimUtils {

    private static final long FADE_DURATION = 300;

    public static void startAnimation(Context context, View view, int animRes) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animRes));
    }

    /**
     * The animation of animRes, run over the given milliseconds.
     */
    public static void startAnimation(Context context, View view, int animRes, long duration) {
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        // Overrides the length set in the animation's XML.
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void stratAlphaAppearAnim(Context context, View view) {
        fade(view, 0f, 1f, FADE_DURATION);
    }

    public static void stratAlphaDisappearAnim(Context context, View view) {
        fade(view, 1f, 0f, FADE_DURATION);
    }

    public static void startAlhpaAnim(View view, long duration) {
        fade(view, 0f, 1f, duration);
    }

    public static void showAnim(View view, long duration) {
        fade(view, 0f, 1f, duration);
    }

    public static void misAnim(View view, long duration) {
        fade(view, 1f, 0f, duration);
    }

    /**
     * A fade-in runs alpha from 0 to 1 over, say, 300 ms. The view's own alpha and visibility stay
     * untouched, so after a fade-out the view shows again once the animation ends unless the
     * caller hides it.
     */
    private static void fade(View view, float from, float to, long duration) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }
}
