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
import ad.nativerender.AdItem;
import com.vimedia.ad.common.ADManager;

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
    /**
     * Tells the ads the app draws itself from those the SDK opens; null: the SDK opens all. The SDK answers from the
     * ad served for the position: a native message ad ("msg") that the SDK does not open as a message view itself.
     */
    public NativeAdChecker nativeChecker = (adName, flags) -> {
        AdItem served = ADManager.getInstance().getAdItem(adName);
        return served != null && "msg".equals(served.getType()) && !"msg".equals(served.getOpenType());
    };

    public AdRepository getRepository() {
        return repository;
    }

    public NativeAdChecker getNativeChecker() {
        return nativeChecker;
    }
}
