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
  final a g;
  final String a_4;
  final TradeProcessCallback b;
  final int c;
  final Map d;
  final TaokeParams e;
  final Activity f;

  ShowTaokeItemDetailByOpenItemIdTask(a service, String itemId, TradeProcessCallback callback, int mode, Map extras, TaokeParams taokeParams, Activity activity)
  {
    this.g = service;
    this.a_4 = itemId;
    this.b = callback;
    this.c = mode;
    this.d = extras;
    this.e = taokeParams;
    this.f = activity;
  }

  @Override
  public final void run()
  {
    // A null result ends the task, so neither call below runs.
    Long numericItemId = com.alibaba.sdk.android.trade.item.a.a(a_4, b);
    if (numericItemId != null)
    {
      String str;
      if (d != null) {
        str = HttpHelper.encodeRequest(d);
      }else
      {
        str = "";
      }
      str = String.format(com.alibaba.sdk.android.globaltrade.a.a.b, numericItemId, str);
      if (!TextUtils.isEmpty(str))
      {
        // Runs before the page is opened. The method-name string is passed along as a tag.
        com.alibaba.sdk.android.trade.impl.a.a.a(numericItemId, str, e, "GlobalItemService.showTaokeItemDetailByOpenItemId");
        com.alibaba.sdk.android.trade.item.a.a(f, b, str, (Serializable)d);
      }
    }
  }
}
