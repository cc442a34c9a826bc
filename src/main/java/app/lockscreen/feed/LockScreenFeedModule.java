package app.lockscreen.feed;

import com.base.sdk.core.common.service.ServiceClient;

/**
 * The lock-screen feed module: provides its service client.
 */
public final class LockScreenFeedModule {
    public ServiceClient client;
}
