package com.alibaba.sdk.android;

import android.content.Context;

import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.globaltrade.GlobalItemService;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.trade.TradeService;

import java.util.Map;

/**
 * Stand-in for the Alibaba trade SDK's entry point (a trade, payment and sign-in service that is
 * not rebuilt; no server). Init marks the SDK initialised for the calling app.
 */
public class AlibabaSDK {
    private static final Map<Class<?>, Object> SERVICES = Map.of(
            TradeService.class, new TradeService(),
            LoginService.class, new LoginService(),
            GlobalItemService.class, new com.alibaba.sdk.android.globaltrade.b.a());

    private static Context initialisedApp;

    public static void asyncInit(Context context, InitResultCallback callback) {
        initialisedApp = context.getApplicationContext();
        callback.onSuccess();
    }

    public static boolean isInitialised(Context context) {
        return initialisedApp == context.getApplicationContext();
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
