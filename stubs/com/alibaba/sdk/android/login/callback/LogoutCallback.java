package com.alibaba.sdk.android.login.callback;

/** Stand-in for the trade SDK's logout callback. */
public interface LogoutCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
