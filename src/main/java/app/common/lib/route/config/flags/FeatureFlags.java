package app.common.lib.route.config.flags;

import app.base.common.support.env.config.settings.AppSettings;

/**
 * Feature switches from app_settings.json ("featureFlags"). A feature is on when its key has a value.
 */
public final class FeatureFlags {

    /**
     * The value of the flag, or null when the flag is off.
     */
    public static Object get(String key) {
        return AppSettings.get().optJSONObject("featureFlags").opt(key);
    }
}
