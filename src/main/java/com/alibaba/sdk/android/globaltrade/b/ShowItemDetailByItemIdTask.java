package com.alibaba.sdk.android.globaltrade.b;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.task.AbsRunnable;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.util.HttpHelper;

import java.io.Serializable;
import java.util.Map;

/**
 * Task for showItemDetailByItemId. The ID is already numeric, so there is no conversion step and
 * no null exit.
 */
final class ShowItemDetailByItemIdTask extends AbsRunnable
{
  final a f;
  final TradeProcessCallback a_5;
  final int b;
  final long c;
  final Map d;
  final Activity e;

  ShowItemDetailByItemIdTask(a service, TradeProcessCallback callback, int mode, long itemId, Map extras, Activity activity)
  {
    this.f = service;
    this.a_5 = callback;
    this.b = mode;
    this.c = itemId;
    this.d = extras;
    this.e = activity;
  }

  @Override
  public final void runWithoutException()
  {
    String str;
    if (d != null)
      str = HttpHelper.encodeRequest(d);
    else
      str = "";
    
    // The long ID is boxed for the format arguments and is followed by the encoded extras or "".
    str = String.format(com.alibaba.sdk.android.globaltrade.a.a.b, c, str);
    // The page is opened only when the formatted address is non-empty.
    if (!TextUtils.isEmpty(str))
    {
      com.alibaba.sdk.android.trade.item.a.a(e, a_5, str, (Serializable)d);
    }
  }
}
