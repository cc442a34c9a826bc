// Stand-in for the vendor ad SDK (its ad config): positions, cache switches, pre-load filters, native-ad check.
package ad.sdk.base.common.config;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import ad.sdk.base.common.config.model.data.AdData;
import ad.sdk.base.common.config.model.data.AdRepository;
import ad.sdk.base.filter.AdFilter;
import adcore.framework.api.common.ad.entity.type.NativeAdChecker;

public final class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public AdRepository repository;
    public boolean isCache;
    public final Set<String> cacheAdIds = new CopyOnWriteArraySet<>();
    public final Set<String> cachePlacements = new CopyOnWriteArraySet<>();
    public final Set<String> cacheStrategies = new CopyOnWriteArraySet<>();
    public final List<AdFilter<AdData, Boolean>> preLoadFilters = new CopyOnWriteArrayList<>();
    /** Tells the ads the app draws itself from those the SDK opens; null: the SDK opens all. */
    public NativeAdChecker nativeChecker;

    public AdRepository getRepository() {
        return repository;
    }

    public NativeAdChecker getNativeChecker() {
        return nativeChecker;
    }
}
