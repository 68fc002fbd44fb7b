package com.alibaba.sdk.android.globaltrade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.webview.UiSettings;

import java.util.Map;

/** Stand-in for the trade SDK's item page service type; the project's globaltrade.b.a implements it. */
public interface GlobalItemService {
    void showItemDetailByOpenItemId(Activity activity, TradeProcessCallback callback, UiSettings uiSettings, String itemId, int mode, Map<String, String> extras);

    void showTaokeItemDetailByOpenItemId(Activity activity, TradeProcessCallback callback, UiSettings uiSettings, String itemId, int mode, Map<String, String> extras, TaokeParams taokeParams);

    void showItemDetailByItemId(Activity activity, TradeProcessCallback callback, UiSettings uiSettings, long itemId, int mode, Map<String, String> extras);

    void showTaokeItemDetailByItemId(Activity activity, TradeProcessCallback callback, UiSettings uiSettings, long itemId, int mode, Map<String, String> extras, TaokeParams taokeParams);
}
