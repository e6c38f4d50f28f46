/*
 * Times one image load for a view as a state machine that moves from IDLE to STARTED to LOADED to
 * FINISHED, using SystemClock.elapsedRealtime. init must come before onStart, and onSuccess and
 * onFailure count only while STARTED. Success is reported from the view's next onDraw, so the time
 * includes drawing the first frame with the image.
 */
package com.braberel.configs.instrumentation;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

/**
 * 记录一个图片控件的一次加载：onStart 开始计时；图片到达后，控件第一次绘制时把耗时作为成功交给
 * PerfListener，失败则立即上报；上一次加载未结束就再次 onStart，则上一次记为取消。
 */
public class Instrumentation {
    private static final int IDLE = 0;
    private static final int STARTED = 1;
    private static final int LOADED = 2;
    private static final int FINISHED = 3;

    private final View mView;
    private String mLabel;
    private PerfListener mPerfListener;
    private long mStartTime;
    private int mState = IDLE;

    public Instrumentation(View view) {
        mView = view;
    }

    public void init(String label, PerfListener perfListener) {
        mLabel = label;
        mPerfListener = perfListener;
    }

    public void onStart() {
        // With no listener set, onStart does nothing and the state is left as it was.
        if (mPerfListener == null) {
            return;
        }
        if (mState == STARTED || mState == LOADED) {
            // A load still in flight (started, or loaded but not yet drawn) is reported as
            // cancelled with its time so far before the timer restarts.
            mPerfListener.reportCancellation(mLabel, elapsed());
        }
        mStartTime = SystemClock.elapsedRealtime();
        mState = STARTED;
    }

    /**
     * 图片已设置到控件上；成功在下一次绘制时上报
     */
    public void onSuccess() {
        if (mState == STARTED) {
            mState = LOADED;
            mView.invalidate();
        }
    }

    public void onFailure() {
        if (mState == STARTED) {
            mState = FINISHED;
            mPerfListener.reportFailure(mLabel, elapsed());
        }
    }

    public void onDraw(Canvas canvas) {
        if (mState == LOADED) {
            mState = FINISHED;
            mPerfListener.reportSuccess(mLabel, elapsed());
        }
    }

    private long elapsed() {
        return SystemClock.elapsedRealtime() - mStartTime;
    }
}
