// Stand-in for the vendor ad SDK (its ad config): the configured ad positions.
package ad.sdk.base.common.config.model.data;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdRepository {
    public final List<AdData> ads = new CopyOnWriteArrayList<>();

    /** A configured position may load. */
    public boolean canLoad(String adName, int flags) {
        for (AdData data : ads) {
            if (data.adName.equals(adName)) return true;
        }
        return false;
    }

    /** The first position of the strategy. */
    public AdData findAdData(String strategy, int flags) {
        for (AdData data : ads) {
            if (data.strategy.equals(strategy)) return data;
        }
        return null;
    }
}
