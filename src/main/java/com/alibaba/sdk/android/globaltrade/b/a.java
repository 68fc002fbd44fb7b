/*
 * Implements the global item service. Each method first replaces a null callback with the
 * configured default, then checks the required arguments, then passes a detail-page task to
 * CommonUtils.startInitWaitTask under an API name tag. Invalid input is reported through
 * CommonUtils.onFailure with result code 14 and the names of the required fields, and no task is
 * started in that case. The open-ID variants take a string item ID, and the item-ID variants take
 * a long.
 */
package com.alibaba.sdk.android.globaltrade.b;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.globaltrade.GlobalItemService;
import com.alibaba.sdk.android.trade.TradeConfigs;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.util.CommonUtils;
import com.alibaba.sdk.android.webview.UiSettings;

import java.util.Map;

public final class a implements GlobalItemService
{
	@Override
	public final void showItemDetailByOpenItemId(Activity activity, TradeProcessCallback callback, UiSettings uiSettings, String itemId, int mode, Map<String, String> extras)
	{
		TradeProcessCallback processCallback;
		if (callback == null)
			processCallback = TradeConfigs.defaultTradeProcessCallback;
		else
			processCallback = callback;
		
		// TextUtils.isEmpty rejects both null and "", so either one reports code 14 naming itemId.
		if (TextUtils.isEmpty(itemId))
			CommonUtils.onFailure(processCallback, ResultCode.create(14, "itemId"));
		else
			CommonUtils.startInitWaitTask(activity, processCallback, new ShowItemDetailByOpenItemIdTask(this, itemId, processCallback, mode, extras, activity), "api_global_showItemDetail");
	}

	@Override
	public final void showTaokeItemDetailByOpenItemId(Activity activity, TradeProcessCallback callback, UiSettings uiSettings, String itemId, int mode, Map<String, String> extras, TaokeParams taokeParams)
	{
		TradeProcessCallback processCallback;
		if (callback == null)
			processCallback = TradeConfigs.defaultTradeProcessCallback;
		else
			processCallback = callback;
		
		// If the item ID, taokeParams or its pid is missing, code 14 is reported, listing all
		// three fields in a single argument, and no task is started.
		if ((itemId == null) || (taokeParams == null) || (TextUtils.isEmpty(taokeParams.pid)))
			CommonUtils.onFailure(processCallback, ResultCode.create(14, "itemId, taokeParams, taokeParams.pid"));
		else
			CommonUtils.startInitWaitTask(activity, callback, new ShowTaokeItemDetailByOpenItemIdTask(this, itemId, processCallback, mode, extras, taokeParams, activity), "api_global_showTaokeItemDetail");
	}

	@Override
	public final void showItemDetailByItemId(Activity activity, TradeProcessCallback callback, UiSettings uiSettings, long itemId, int mode, Map<String, String> extras)
	{
		TradeProcessCallback processCallback;
		if (callback == null)
			processCallback = TradeConfigs.defaultTradeProcessCallback;
		else
			processCallback = callback;
		
		// A long item ID cannot be null, so this variant does no validation and always starts its
		// task.
		CommonUtils.startInitWaitTask(activity, processCallback, new ShowItemDetailByItemIdTask(this, processCallback, mode, itemId, extras, activity), "api_global_showItemDetail");
	}

	@Override
	public final void showTaokeItemDetailByItemId(Activity activity, TradeProcessCallback callback, UiSettings uiSettings, long itemId, int mode, Map<String, String> extras, TaokeParams taokeParams)
	{
		TradeProcessCallback processCallback;
		if (callback == null)
			processCallback = TradeConfigs.defaultTradeProcessCallback;
		else
			processCallback = callback;
		
		// Only the taoke parameters are checked here, because the long ID needs no null test. A
		// null taokeParams or an empty pid gives code 14.
		if ((taokeParams == null) || (TextUtils.isEmpty(taokeParams.pid)))
		{
			CommonUtils.onFailure(processCallback, ResultCode.create(14, "itemId, taokeParams,taokeParams.pid"));
		}
		else
		{
			CommonUtils.startInitWaitTask(activity, callback, new ShowTaokeItemDetailByItemIdTask(this, processCallback, mode, itemId, extras, taokeParams, activity), "api_global_showTaokeItemDetail");
		}
	}
}
