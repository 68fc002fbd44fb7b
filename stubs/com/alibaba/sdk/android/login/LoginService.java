package com.alibaba.sdk.android.login;

import android.app.Activity;

import com.alibaba.sdk.android.login.callback.LogoutCallback;

/** Stand-in for the trade SDK's sign-in service, which is not rebuilt: nobody is signed in here. */
public class LoginService {
    public void logout(Activity activity, LogoutCallback callback) {
        callback.onSuccess();
    }
}
