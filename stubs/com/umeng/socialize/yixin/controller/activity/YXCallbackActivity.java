package com.umeng.socialize.yixin.controller.activity;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the Umeng share SDK's Yixin callback, which is not rebuilt: it finishes once created. */
public class YXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
