/*
 * runWithoutException has two exits before anything opens: a null numeric ID from the conversion,
 * which is also handed the callback, and an empty formatted address. This task reports neither to
 * the callback itself. In the tests, open ID "520" opens the same address as numeric ID 520, and
 * an empty ID opens nothing.
 */
package com.alibaba.sdk.android.globaltrade.b;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.task.AbsRunnable;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.util.HttpHelper;

import java.io.Serializable;
import java.util.Map;

/**
 * Task for showItemDetailByOpenItemId. It converts the open item ID to a numeric one, formats the
 * page address and opens it.
 */
final class ShowItemDetailByOpenItemIdTask extends AbsRunnable
{
  final a service;
  final String itemId;
  final TradeProcessCallback callback;
  final int mode;
  final Map<String, String> extras;
  final Activity activity;

  ShowItemDetailByOpenItemIdTask(a service, String itemId, TradeProcessCallback callback, int mode, Map<String, String> extras, Activity activity)
  {
    this.service = service;
    this.itemId = itemId;
    this.callback = callback;
    this.mode = mode;
    this.extras = extras;
    this.activity = activity;
  }

  @Override
  public final void runWithoutException()
  {
    // A null result ends the task here and nothing more is done.
    Long numericItemId = com.alibaba.sdk.android.trade.item.a.a(itemId, callback);
    // The boxed Long lets a failed conversion come back as null; on success it goes to format as
    // is, so "520" fills the address exactly as the number 520 would.
    if (numericItemId != null)
    {
      String str;
      if (extras != null) {
        str = HttpHelper.encodeRequest(extras);
      }else
      {
        // Without extras, the empty string fills the second format argument.
        str = "";
      }
      // The format receives the numeric ID first, then the encoded extras.
      str = String.format(com.alibaba.sdk.android.globaltrade.a.a.b, numericItemId, str);
      if (!TextUtils.isEmpty(str))
      {
        // extras must be null or a Serializable map, or this cast throws ClassCastException.
        com.alibaba.sdk.android.trade.item.a.a(activity, callback, str, (Serializable)extras);
      }
    }
  }
}
