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
  final a g;
  final TradeProcessCallback a_4;
  final int b;
  final long c;
  final Map d;
  final TaokeParams e;
  final Activity f;

  ShowTaokeItemDetailByItemIdTask(a service, TradeProcessCallback callback, int mode, long itemId, Map extras, TaokeParams taokeParams, Activity activity)
  {
    this.g = service;
    this.a_4 = callback;
    this.b = mode;
    this.c = itemId;
    this.d = extras;
    this.e = taokeParams;
    this.f = activity;
  }

  @Override
  public final void run()
  {
    String str;
    if (d != null)
      str = HttpHelper.encodeRequest(d);
    else
      str = "";
    
    str = String.format(com.alibaba.sdk.android.globaltrade.a.a.b, c, str);
    // Runs before the page is opened and is tagged with the numeric-ID method name.
    com.alibaba.sdk.android.trade.impl.a.a.a(c, str, e, "GlobalItemService.showTaokeItemDetailByItemId");
    com.alibaba.sdk.android.trade.item.a.a(f, a_4, str, (Serializable)d);
  }
}
