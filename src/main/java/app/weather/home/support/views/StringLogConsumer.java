package app.weather.home.support.views;

import app.tools.log.print.LogPrinter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One stateless shared instance prints each received string through LogPrinter and returns Unit.
 */
public final class StringLogConsumer extends Lambda implements Function1<String, Unit> {
    public static final StringLogConsumer instance = new StringLogConsumer();

    public StringLogConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.oOoo00o0(str, "it");
        LogPrinter printer = LogPrinter.INSTANCE;
        LogPrinter.print(str);
        return Unit.INSTANCE;
    }
}
