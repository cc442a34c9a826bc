// Stand-in for the vendor ad SDK: holds the parsed ad config.
package ad.nativerender;

import adsdk.core.base.config.model.AdConfig;

public final class ConfigManager {
    public AdConfig adConfig;
}
