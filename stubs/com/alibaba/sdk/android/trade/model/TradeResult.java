package com.alibaba.sdk.android.trade.model;

/** Stand-in for the trade SDK's payment result; no payment happens here, so none is made. */
public class TradeResult {
}
