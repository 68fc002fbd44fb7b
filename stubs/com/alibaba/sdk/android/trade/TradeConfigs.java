package com.alibaba.sdk.android.trade;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

/** Stand-in for the trade SDK's settings: no default callback unless the app sets one. */
public class TradeConfigs {
    public static TradeProcessCallback defaultTradeProcessCallback;
}
