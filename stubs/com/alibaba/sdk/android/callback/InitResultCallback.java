package com.alibaba.sdk.android.callback;

/** Stand-in for the trade SDK's init callback. */
public interface InitResultCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
