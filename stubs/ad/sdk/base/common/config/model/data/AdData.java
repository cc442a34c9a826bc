// Stand-in for the vendor ad SDK (its ad config): one ad position, the strategy whose queue loads it and its placement.
package ad.sdk.base.common.config.model.data;

import android.view.ViewGroup;

public final class AdData {
    public final String adName;
    public final String strategy;
    public final String placement;
    /** Layout of the ad view in the page's container; null keeps the view's own. */
    public ViewGroup.LayoutParams layoutConfig;

    public AdData(String adName, String strategy, String placement) {
        this.adName = adName;
        this.strategy = strategy;
        this.placement = placement;
    }

    @Override
    public String toString() {
        return "AdData{" + adName + ", " + strategy + ", " + placement + '}';
    }
}
