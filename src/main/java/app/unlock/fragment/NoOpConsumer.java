/*
 * Provides one shared consumer that accepts ad events and does nothing with them, used as
 * UnlockAdFragment's default.
 */
package app.unlock.fragment;

import adcore.framework.api.common.ad.entity.type.AdEvent;
import adcore.framework.api.function.ResultConsumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default consumer that ignores ad events.
 */
public final class NoOpConsumer<T> implements ResultConsumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public void accept(Object o) {
        // The cast still fails on a non-AdEvent argument.
        Intrinsics.checkNotNullParameter((AdEvent) o, "it");
    }
}
