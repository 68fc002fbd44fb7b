package com.meltenia.app.eyemiao.yxapi;

import com.umeng.socialize.yixin.controller.activity.YXCallbackActivity;

/**
 * @Description 易信回调Activity，使用方法与微信类似
 */
public class YXEntryActivity extends YXCallbackActivity {}
