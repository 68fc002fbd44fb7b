package com.alibaba.sdk.android.globaltrade.a;

/** Stand-in for the trade SDK's item page address: the numeric item id, then the encoded extras. */
public class a {
    public static final String b = "https://item.example.com/detail?id=%s&%s";
}
