package com.alibaba.sdk.android.trade.impl.a;

import android.util.Log;

import com.alibaba.sdk.android.trade.model.TaokeParams;

/** Stand-in for the trade SDK's taoke (affiliate) hand-off, an ad service that is not rebuilt: it logs what it is handed. */
public class a {
    public static void a(Long itemId, String address, TaokeParams taokeParams, String tag) {
        Log.i("Taoke", tag + ": item " + itemId + ", pid " + taokeParams.pid + ", " + address);
    }
}
