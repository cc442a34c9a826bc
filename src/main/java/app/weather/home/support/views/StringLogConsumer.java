/*
 * A single-argument Kotlin function that writes each received string to Logger and returns Unit.
 * It holds no state, so the one shared instance can be reused wherever such a callback is needed.
 */
package app.weather.home.support.views;

import app.kit.base.core.log.impl.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringLogConsumer extends Lambda<Unit> implements Function1<String, Unit> {
    public static final StringLogConsumer instance = new StringLogConsumer();

    public StringLogConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(String str) {
        // A null argument fails here, before anything is logged.
        Intrinsics.checkNotNullParameter(str, "it");
        Logger printer = Logger.INSTANCE;
        Logger.log(str);
        return Unit.INSTANCE;
    }
}
