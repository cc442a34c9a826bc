package adcore.framework.api.common.ad.entity.type;

import androidx.lifecycle.LifecycleOwner;

/**
 * One ad slot of a page: the lifecycle it follows, and the platform and price of the ad it shows.
 */
public final class SessionItem {
    public final LifecycleOwner owner;
    public AdAgent agent = AdAgent.UNKNOWN;
    public int ecpm;
    public int loadMode;

    public SessionItem(LifecycleOwner owner) {
        this.owner = owner;
    }
}
