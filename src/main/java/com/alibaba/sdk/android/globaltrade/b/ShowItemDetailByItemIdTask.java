/*
 * Builds an item page address from a numeric item ID plus optional extras and opens it from the
 * stored activity. The constructor only keeps its arguments, and runWithoutException does all the
 * work: it encodes the extras as a query, fills the shared address format with the ID and that
 * query, then passes the address, callback and extras to the item helper's opener.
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
 * Task for showItemDetailByItemId. The ID is already numeric, so there is no conversion step and
 * no null exit.
 */
final class ShowItemDetailByItemIdTask extends AbsRunnable
{
  final a service;
  final TradeProcessCallback callback;
  final int mode;
  final long itemId;
  final Map<String, String> extras;
  final Activity activity;

  ShowItemDetailByItemIdTask(a service, TradeProcessCallback callback, int mode, long itemId, Map<String, String> extras, Activity activity)
  {
    this.service = service;
    this.callback = callback;
    this.mode = mode;
    this.itemId = itemId;
    this.extras = extras;
    this.activity = activity;
  }

  @Override
  public final void runWithoutException()
  {
    String str;
    // Null extras become "", so the second format argument is never null; a map {from=game
    // scripts} encodes as from=game+scripts.
    if (extras != null)
      str = HttpHelper.encodeRequest(extras);
    else
      str = "";
    
    // The long ID is boxed for the format arguments and is followed by the encoded extras or "".
    str = String.format(com.alibaba.sdk.android.globaltrade.a.a.b, itemId, str);
    // The page is opened only when the formatted address is non-empty.
    if (!TextUtils.isEmpty(str))
    {
      // extras must be null or a Serializable map, or this cast throws ClassCastException.
      com.alibaba.sdk.android.trade.item.a.a(activity, callback, str, (Serializable)extras);
    }
  }
}
