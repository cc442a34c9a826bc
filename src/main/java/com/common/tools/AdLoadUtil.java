package com.common.tools;

import app.base.common.support.env.config.settings.AppSettings;

/**
 * The ad switches of the settings.
 */
public final class AdLoadUtil {
    /** Review ("audit") mode: rewards are granted without an ad. The setting adAudit. */
    public static boolean isAdAuditOpen() {
        return AppSettings.get().optBoolean("adAudit");
    }
}
