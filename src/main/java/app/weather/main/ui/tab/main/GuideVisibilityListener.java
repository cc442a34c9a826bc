package app.weather.main.ui.tab.main;

import app.utils.core.common.log.debug.DebugLog;

/**
 * Logs when the red-packet guide appears and goes.
 */
public final class GuideVisibilityListener {

    public void onShown() {
        DebugLog.d("red packet guide shown");
    }

    public void onDismiss() {
        DebugLog.d("red packet guide dismissed");
    }
}
