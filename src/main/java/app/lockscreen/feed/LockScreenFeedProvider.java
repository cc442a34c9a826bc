/*
 * Dagger factory that hands out the ServiceClient held by a LockScreenFeedModule each time get is
 * called.
 */
package app.lockscreen.feed;

import com.base.sdk.core.common.service.ServiceClient;
import dagger.internal.Preconditions;

public final class LockScreenFeedProvider implements dagger.internal.Factory {
    public final LockScreenFeedModule module;

    public LockScreenFeedProvider(LockScreenFeedModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ServiceClient client = this.module.client;
        // Throws NullPointerException with this message if the module's client is null, so get
        // never returns null.
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
