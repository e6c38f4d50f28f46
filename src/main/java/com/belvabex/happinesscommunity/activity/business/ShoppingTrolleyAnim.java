/*
 * Plays an add-to-cart flight: a red ball is placed at a screen position on a transparent
 * full-screen layer added to the activity's decor view. It flies to the horizontal center of the
 * target view's top in two 200 ms stages, first a rise and then a fall. When the flight ends the
 * layer is removed and the target pulses in scale from 1 to 1.1, then 0.8, then 1, over 200 ms.
 * The context must be an Activity. Each setAnim call builds its own layer and animators.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvabex.happinesscommunity.R;

public class ShoppingTrolleyAnim {
    private Context context;
    public ShoppingTrolleyAnim(Context context) {
        this.context = context;
    }

    /**
     *
     * @return 添加动画布局
     */
    private ViewGroup createAnimLayout() {
        // context must be an Activity. Each call adds another full-screen transparent layer to the
        // decor view, and setAnim removes it when the flight ends.
        ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.
                LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(R.id.anim_layout);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * @return 设置视图在动画布局中的位置
     */
    private View addViewToAnimLayout(final View view, int[] location) {
        // The screen coordinates become left and top margins inside the full-screen layer.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 设置动画.
     */
    public void setAnim(int[] start_location, final View layout) {
        final ImageView v = new ImageView(context);
        v.setImageResource(R.mipmap.redball);
        final ViewGroup anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);//把动画小球添加到动画层
        final View view = addViewToAnimLayout(v, start_location);
        // These pixel offsets are subtracted from the travel distance.
        int vHeight = 20;
        int vWidth = 10;
        final int[] end_location = new int[2];// 这是用来存储动画结束位置的X、Y坐标
        layout.getLocationOnScreen(end_location);// layout是购物车
        // The destination is the target's top edge at its horizontal midpoint.
        end_location[0] += layout.getWidth() / 2;
        // Example: start (100, 800), target at (500, 1600) and 120 wide → end x 560. endX = 560 −
        // 100 − 10 = 450, and endY = 1600 − 800 − 20 = 780.
        int endX = end_location[0] - start_location[0] - vWidth;//动画位移的X坐标
        int endY = end_location[1] - start_location[1] - vHeight;//动画位移的y坐标

        final AnimatorSet a0 = new AnimatorSet();
        //开始
        final AnimatorSet s1 = new AnimatorSet();
        // The first stage reaches half the horizontal distance while rising 100 px. The second
        // stage starts from exactly those values, so the path is continuous.
        ObjectAnimator o1_1 = ObjectAnimator.ofFloat(view, "translationX", 0, endX / 2);
        o1_1.setInterpolator(new LinearInterpolator());// 匀速
        ObjectAnimator o1_2 = ObjectAnimator.ofFloat(view, "translationY", 0, -100);
        o1_2.setInterpolator(new DecelerateInterpolator());//减速
        s1.setDuration(200);
        s1.playTogether(o1_1 , o1_2);
        //结束
        final AnimatorSet s2 = new AnimatorSet();
        ObjectAnimator o2_1 = ObjectAnimator.ofFloat(view, "translationX", endX / 2, endX);
        o2_1.setInterpolator(new LinearInterpolator());//匀速
        ObjectAnimator o2_2 = ObjectAnimator.ofFloat(view, "translationY", -100, endY);
        o2_2.setInterpolator(new AccelerateInterpolator());//加速
        s2.setDuration(200);
        s2.playTogether(o2_1 , o2_2);
        //初动画
        a0.playSequentially(s1 , s2);
        a0.start();
        //终 动画
        final AnimatorSet s0 = new AnimatorSet();
        //相关阶段1
        final AnimatorSet s11 = new AnimatorSet();
        s11.setDuration(80);
        s11.playTogether(ObjectAnimator.ofFloat(layout, "scaleX", 1f, 1.1f)
                , ObjectAnimator.ofFloat(layout, "scaleY", 1f, 1.1f));
        //相关阶段2
        AnimatorSet s21 = new AnimatorSet();
        s21.setDuration(80);
        s21.playTogether(ObjectAnimator.ofFloat(layout, "scaleX", 1.1f, 0.8f)
                , ObjectAnimator.ofFloat(layout, "scaleY", 1.1f, 0.8f));
        //相关阶段3
        final AnimatorSet s3 = new AnimatorSet();
        s3.setDuration(40);
        s3.playTogether(ObjectAnimator.ofFloat(layout, "scaleX", 0.8f, 1f)
                , ObjectAnimator.ofFloat(layout, "scaleY", 0.8f, 1f));
        // The three stages run back to back, 80 + 80 + 40 = 200 ms.
        s0.playSequentially(s11, s21, s3);

        a0.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //移动动画结束后隐藏小球,开始购物车缩放动画.
                v.setVisibility(View.GONE);
                // The parent check keeps the removal from failing if the layer is already
                // detached.
                ViewGroup parent = (ViewGroup) anim_mask_layout.getParent();
                if (parent != null) {
                    parent.removeView(anim_mask_layout);
                }
                // The cart pulse starts only after the ball has landed and its layer is gone.
                s0.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }
}
