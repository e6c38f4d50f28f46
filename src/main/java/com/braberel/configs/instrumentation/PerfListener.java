/*
 * Counts image-load outcomes and logs each event at debug level with the running totals. Only
 * successful loads add to the wait-time sum that the average is taken from.
 */
package com.braberel.configs.instrumentation;

import android.util.Log;

/**
 * 接收图片加载的性能事件：统计成功、失败、取消的次数和成功的平均耗时，并写入日志
 */
public class PerfListener {
    private static final String TAG = "PerfListener";

    private long mSumOfWaitTime;
    private long mSuccessfulRequests;
    private long mFailedRequests;
    private long mCancelledRequests;

    /**
     * label 的图片加载成功并已显示，耗时 waitTime 毫秒
     */
    public void reportSuccess(String label, long waitTime) {
        mSumOfWaitTime += waitTime;
        mSuccessfulRequests++;
        log("shown", label, waitTime);
    }

    public void reportFailure(String label, long waitTime) {
        mFailedRequests++;
        log("failed", label, waitTime);
    }

    public void reportCancellation(String label, long waitTime) {
        mCancelledRequests++;
        log("cancelled", label, waitTime);
    }

    private void log(String event, String label, long waitTime) {
        // The average uses integer division of total success time by the success count, and is 0
        // before any success; for example, 300 ms and 450 ms give avg 375.
        Log.d(TAG, label + " " + event + " after " + waitTime + " ms; succeeded " + mSuccessfulRequests
                + " (avg " + (mSuccessfulRequests == 0 ? 0 : mSumOfWaitTime / mSuccessfulRequests) + " ms)"
                + ", failed " + mFailedRequests + ", cancelled " + mCancelledRequests);
    }
}
