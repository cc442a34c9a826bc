// Stand-in for the vendor ad SDK (adsdk): its background worker.
package adsdk.core.base.util.thread.pool;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskRunner {
    public final Executor executor = Executors.newSingleThreadExecutor();
}
