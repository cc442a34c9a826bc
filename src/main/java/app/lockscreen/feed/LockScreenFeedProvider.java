package app.lockscreen.feed;

import com.base.sdk.core.common.service.ServiceClient;
import com.util.common.FeedUtil;

public final class LockScreenFeedProvider implements dagger.internal.Factory {
    public final AdManager module;

    public LockScreenFeedProvider(AdManager module2) {
        this.module = module2;
    }

    @Override
    public Object get() {
        // The client is read on every call, so a client replaced on the module is returned.
        ServiceClient client = this.module.client;
        FeedUtil.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
