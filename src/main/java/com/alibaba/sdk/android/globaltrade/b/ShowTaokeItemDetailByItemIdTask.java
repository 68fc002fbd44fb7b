/*
 * Opens an item page for a numeric ID with taoke parameters: it builds the address as
 * ShowItemDetailByItemIdTask does, hands the ID, address and taokeParams to the taoke call, then
 * opens the page. It implements Runnable directly instead of extending AbsRunnable, so whatever
 * either call throws leaves run() to its caller.
 */
package com.alibaba.sdk.android.globaltrade.b;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.util.HttpHelper;

import java.io.Serializable;
import java.util.Map;

/**
 * Taoke task for numeric IDs. Unlike ShowTaokeItemDetailByOpenItemIdTask, it has no
 * empty-address check, so both calls below always run.
 */
final class ShowTaokeItemDetailByItemIdTask implements Runnable
{
  final a service;
  final TradeProcessCallback callback;
  final int mode;
  final long itemId;
  final Map<String, String> extras;
  final TaokeParams taokeParams;
  final Activity activity;

  ShowTaokeItemDetailByItemIdTask(a service, TradeProcessCallback callback, int mode, long itemId, Map<String, String> extras, TaokeParams taokeParams, Activity activity)
  {
    this.service = service;
    this.callback = callback;
    this.mode = mode;
    this.itemId = itemId;
    this.extras = extras;
    this.taokeParams = taokeParams;
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    String str;
    if (extras != null)
      str = HttpHelper.encodeRequest(extras);
    else
      str = "";
    
    // The primitive itemId is boxed for format, so this task needs no conversion and no null
    // check.
    str = String.format(com.alibaba.sdk.android.globaltrade.a.a.b, itemId, str);
    // Runs before the page is opened and is tagged with the numeric-ID method name.
    com.alibaba.sdk.android.trade.impl.a.a.a(itemId, str, taokeParams, "GlobalItemService.showTaokeItemDetailByItemId");
    // Opening comes after the taoke call, so an exception thrown there also keeps the page from
    // opening.
    com.alibaba.sdk.android.trade.item.a.a(activity, callback, str, (Serializable)extras);
  }
}
