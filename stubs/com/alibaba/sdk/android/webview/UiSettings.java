package com.alibaba.sdk.android.webview;

/** Stand-in for the trade SDK's page settings; this stand-in reads none. */
public class UiSettings {
}
