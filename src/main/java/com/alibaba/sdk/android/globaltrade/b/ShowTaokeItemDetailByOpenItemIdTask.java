/*
 * Three outcomes are possible: a null conversion result or an empty address opens nothing, and
 * otherwise the taoke call runs and then the page opens. Because it is a plain Runnable and not an
 * AbsRunnable, an exception from the conversion, the taoke call or the opener leaves run() to its
 * caller.
 */
package com.alibaba.sdk.android.globaltrade.b;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.util.HttpHelper;

import java.io.Serializable;
import java.util.Map;

/**
 * Taoke task for open item IDs. It works like ShowItemDetailByOpenItemIdTask, but also hands the
 * numeric ID, address and taokeParams to a separate call before opening the page.
 */
final class ShowTaokeItemDetailByOpenItemIdTask implements Runnable
{
  final a service;
  final String itemId;
  final TradeProcessCallback callback;
  final int mode;
  final Map<String, String> extras;
  final TaokeParams taokeParams;
  final Activity activity;

  ShowTaokeItemDetailByOpenItemIdTask(a service, String itemId, TradeProcessCallback callback, int mode, Map<String, String> extras, TaokeParams taokeParams, Activity activity)
  {
    this.service = service;
    this.itemId = itemId;
    this.callback = callback;
    this.mode = mode;
    this.extras = extras;
    this.taokeParams = taokeParams;
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // A null result ends the task, so neither call below runs.
    Long numericItemId = com.alibaba.sdk.android.trade.item.a.a(itemId, callback);
    if (numericItemId != null)
    {
      String str;
      if (extras != null) {
        str = HttpHelper.encodeRequest(extras);
      }else
      {
        // An empty query stands in for null extras, so format never receives null.
        str = "";
      }
      str = String.format(com.alibaba.sdk.android.globaltrade.a.a.b, numericItemId, str);
      if (!TextUtils.isEmpty(str))
      {
        // Runs before the page is opened. The method-name string is passed along as a tag.
        com.alibaba.sdk.android.trade.impl.a.a.a(numericItemId, str, taokeParams, "GlobalItemService.showTaokeItemDetailByOpenItemId");
        // extras must be null or a Serializable map, or this cast throws ClassCastException after
        // the taoke call has already run.
        com.alibaba.sdk.android.trade.item.a.a(activity, callback, str, (Serializable)extras);
      }
    }
  }
}
