package com.app.main.stats.toggle;

import app.base.common.support.env.config.settings.AppSettings;

/**
 * Which analytics event names the lock-screen feed logs: the setting feedEventToggle.
 */
public final class FeatureToggle {
    public static boolean isEnabled() {
        return AppSettings.get().optBoolean("feedEventToggle");
    }
}
