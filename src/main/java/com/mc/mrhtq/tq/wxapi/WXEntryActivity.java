/*
 * Declares an empty final subclass of BaseWXEntryActivity that adds no behavior of its own.
 */
package com.mc.mrhtq.tq.wxapi;

import app.share.wechat.wxapi.BaseWXEntryActivity;

public final class WXEntryActivity extends BaseWXEntryActivity {
}
