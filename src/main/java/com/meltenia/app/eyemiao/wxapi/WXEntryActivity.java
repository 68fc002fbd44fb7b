/*
 * Inherits all callback handling unchanged from the Umeng WeChat callback activity.
 */
package com.meltenia.app.eyemiao.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
