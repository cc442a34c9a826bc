/*
 * Logs the new vertical offset on every scroll change of the view it is set on. The horizontal and
 * old offsets are left out of the message.
 */
package com.weather.app.feature.ui.redpack.main;

import android.view.View;

import com.common.lib.core.util.log.DebugLog;
import com.mc.cpyr.mrhtq.ui.redpack.main.RedPackFragment;

/** Logs the red-packet page's scrolling. */
public final class ScrollListener implements View.OnScrollChangeListener {
    public final RedPackFragment fragment;

    public ScrollListener(RedPackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        DebugLog.log("redpack scroll " + scrollY);
    }
}
