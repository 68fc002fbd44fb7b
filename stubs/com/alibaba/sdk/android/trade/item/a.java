package com.alibaba.sdk.android.trade.item;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.util.CommonUtils;

import java.io.Serializable;

/**
 * Stand-in for the trade SDK's item helper. The id server is not rebuilt, so only an open id
 * written in digits converts; pages open with ACTION_VIEW and no payment happens here.
 */
public class a {
    private static final int UNPAID = 11;

    /** The open id as a number; any other id reports code 14 and gives null. */
    public static Long a(String openItemId, TradeProcessCallback callback) {
        if (openItemId.matches("\\d{1,18}"))
            return Long.valueOf(openItemId);
        CommonUtils.onFailure(callback, ResultCode.create(14, openItemId));
        return null;
    }

    /** Opens the address from the activity and answers unpaid; the extras are in the address. */
    public static void a(Activity activity, TradeProcessCallback callback, String address, Serializable extras) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
        CommonUtils.onFailure(callback, ResultCode.create(UNPAID, address));
    }
}
