package app.unlock.fragment;

import adcore.framework.api.common.ad.entity.type.AdEvent;
import com.ads.sdk.function.Consumer;

import ooO0Oo0o.oO0oooo.oooo0000.oOO0oO0;

/**
 * Default consumer that ignores ad events.
 */
public final class NoOpConsumer<T> implements Consumer {
    /**
     * Shared instance, since it holds no state.
     */
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public void accept(Object o) {
        // The argument is cast to AdEvent, so any other type throws ClassCastException; otherwise
        // the event is ignored.
        oOO0oO0.oOoo00o0((AdEvent) o, "it");
    }
}
