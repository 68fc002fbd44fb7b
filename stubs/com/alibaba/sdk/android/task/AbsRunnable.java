package com.alibaba.sdk.android.task;

import android.util.Log;

/** Stand-in for the trade SDK's task base: run() logs what runWithoutException() throws. */
public abstract class AbsRunnable implements Runnable {
    public abstract void runWithoutException();

    @Override
    public void run() {
        try {
            runWithoutException();
        } catch (Throwable t) {
            Log.e("AlibabaSDK", "task failed", t);
        }
    }
}
