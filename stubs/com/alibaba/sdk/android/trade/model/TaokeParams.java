package com.alibaba.sdk.android.trade.model;

/** Stand-in for the trade SDK's taoke (affiliate) parameters. */
public class TaokeParams {
    public String pid;
}
