// Stand-in for the vendor ad SDK (its load framework): one loaded native ad kept per strategy.
package ad.sdk.load.core.loader.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.nativerender.AdItem;

public final class NativeAdCache {
    private static final NativeAdCache INSTANCE = new NativeAdCache();

    public static NativeAdCache getInstance() {
        return INSTANCE;
    }

    public final Map<String, AdItem> items = new ConcurrentHashMap<>();

    public boolean isCached(String strategy) {
        return items.containsKey(strategy);
    }

    public AdItem take(String strategy) {
        return strategy == null ? null : items.remove(strategy);
    }
}
