package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.alibaba.sdk.android.util.CommonUtils;
import com.alibaba.sdk.android.util.HttpHelper;

import java.io.Serializable;
import java.util.Map;

/**
 * Stand-in for the trade SDK's trade service (trade and payment are not rebuilt): it opens the
 * item's page as GlobalItemService does and answers unpaid.
 */
public class TradeService {
    public void show(ItemDetailPage page, TaokeParams taokeParams, Activity activity, Map<String, String> extras, TradeProcessCallback callback) {
        CommonUtils.startInitWaitTask(activity, callback, () -> {
            String address = String.format(com.alibaba.sdk.android.globaltrade.a.a.b, page.itemId, extras == null ? "" : HttpHelper.encodeRequest(extras));
            com.alibaba.sdk.android.trade.item.a.a(activity, callback, address, (Serializable) extras);
        }, "api_show");
    }
}
