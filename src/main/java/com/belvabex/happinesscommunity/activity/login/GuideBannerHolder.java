/*
 * Builds each onboarding page for the ConvenientBanner and handles leaving the guide. createView
 * inflates the page and keeps the views and context. UpdateUI sets the image and, only on the last
 * position, shows img_bottom and installs a swipe detector. Both a leftward swipe there and a tap
 * on img_bottom call openActivity, which starts HomeActivity when SePref holds a non-empty token
 * and LoginActivity otherwise, then finishes the hosting activity. The touch-tracking fields at
 * the end carry state between the down and move events of one gesture.
 */
package com.belvabex.happinesscommunity.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;

public class GuideBannerHolder implements Holder<Integer>, View.OnClickListener {

    private ImageView imageView;
    private ImageView img_bottom;
    /**
     * Saved in createView for use by onClick. openActivity casts it to BaseActivity, so the banner
     * must live inside a BaseActivity.
     */
    private Context context;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.guide_img_banner, null);
        imageView = (ImageView) view.findViewById(R.id.img);
        img_bottom = (ImageView) view.findViewById(R.id.img_bottom);
        // A long-clickable view consumes ACTION_DOWN in its own onTouchEvent. That lets the image
        // keep receiving ACTION_MOVE events for the swipe listener below, which always returns
        // false.
        imageView.setLongClickable(true);
        img_bottom.setOnClickListener(this);
        this.context = context;
        return view;
    }

    @Override
    public void UpdateUI(final Context context, int position, Integer data) {
        TypedArray guideImages = context.getResources().obtainTypedArray(R.array.guide_images);
        // Counted from the same array GuideActivity loads. With four images, for example,
        // lastPosition is 3 and only the fourth page gets the swipe listener.
        int lastPosition = guideImages.length() - 1;
        guideImages.recycle();
        if (position == lastPosition) {
            img_bottom.setVisibility(View.VISIBLE);
            imageView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mPosX = event.getX();
                            mPosY = event.getY();
                            // Reset on each new press, so one continuous left swipe opens the next
                            // screen at most once even though many MOVE events follow.
                            mLeftSwipeHandled = false;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            mCurrentPosX = event.getX();
                            mCurrentPosY = event.getY();
                            // A move counts as horizontal only while vertical drift stays under 10
                            // px. For example, a press at (300,500) moving to (250,505) gives dx
                            // -50 and dy 5, which is a left swipe and opens the next screen.
                            // Moving to (250,520) gives dy 20, so no branch matches and nothing
                            // happens.
                            if (mCurrentPosX - mPosX > 0
                                    && (Math.abs(mCurrentPosY - mPosY) < 10)) {
                                Log.e("", "向右");
                            } else if (mCurrentPosX - mPosX < 0
                                    && (Math.abs(mCurrentPosY - mPosY) < 10)) {
                                Log.e("", "向左");
                                if (!mLeftSwipeHandled) {
                                    mLeftSwipeHandled = true;
                                    openActivity(context);
                                }
                            } else if (mCurrentPosY - mPosY > 0
                                    && (Math.abs(mCurrentPosX - mPosX) < 10)) {
                                Log.e("", "向下");
                            } else if (mCurrentPosY - mPosY < 0
                                    && (Math.abs(mCurrentPosX - mPosX) < 10)) {
                                Log.e("", "向上");
                            }
                            break;
                    }
                    // Returning false leaves the event to the image view and the banner. Paging
                    // gestures are therefore not blocked by this listener.
                    return false;
                }
            });
        } else {
            // Clears any listener left from an earlier binding, so a swipe on a non-final page
            // never leaves the guide.
            imageView.setOnTouchListener(null);
        }
        imageView.setImageResource(data);
    }

    @Override
    public void onClick(View v) {
        openActivity(context);
    }

    private void openActivity(Context context) {
        // Token presence decides the destination: logged-in users go straight to HomeActivity and
        // others go to LoginActivity. In both cases the guide activity is finished, so Back does
        // not return to it.
        if (!TextUtils.isEmpty(SePref.getToken())) {
            context.startActivity(new Intent(context, HomeActivity.class));
            ((BaseActivity) context).finish();
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
            ((BaseActivity) context).finish();
        }
    }

    /**
     * Start point of the current gesture, recorded on ACTION_DOWN.
     */
    private float mPosX;
    private float mPosY;
    /**
     * Latest point seen on ACTION_MOVE, compared against the start point to classify the
     * direction.
     */
    private float mCurrentPosX;
    private float mCurrentPosY;
    /**
     * Prevents repeated navigation from one swipe. It is set on the first qualifying leftward move
     * and cleared on the next ACTION_DOWN.
     */
    private boolean mLeftSwipeHandled;
}
