package com.alibaba.sdk.android.util;

import android.app.Activity;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

/** Stand-in for the trade SDK's task helpers. */
public class CommonUtils {
    private static final int NOT_INITIALISED = 10;

    /** Runs the task when the SDK is initialised; before that reports a failure naming apiName. */
    public static void startInitWaitTask(Activity activity, TradeProcessCallback callback, Runnable task, String apiName) {
        if (AlibabaSDK.isInitialised(activity))
            task.run();
        else
            onFailure(callback, ResultCode.create(NOT_INITIALISED, apiName));
    }

    public static void onFailure(TradeProcessCallback callback, ResultCode resultCode) {
        if (callback != null)
            callback.onFailure(resultCode.code, resultCode.message);
    }
}
