// Stand-in for the vendor ad SDK (its load framework): a thread-safe queue of pending loads.
package ad.sdk.load.core.util;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class SafeQueue<T> {
    public final ConcurrentLinkedQueue<T> items = new ConcurrentLinkedQueue<>();
}
