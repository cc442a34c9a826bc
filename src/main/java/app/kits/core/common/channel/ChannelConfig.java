package app.kits.core.common.channel;

import app.base.common.support.env.config.settings.AppSettings;

/**
 * Settings of the distribution channel.
 */
public final class ChannelConfig {

    /**
     * True on an exclusive channel ("exclusiveChannel" in app_settings.json, false when absent).
     */
    public static boolean isExclusive() {
        return AppSettings.get().optBoolean("exclusiveChannel", false);
    }
}
