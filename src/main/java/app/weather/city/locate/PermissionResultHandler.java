/*
 * Adapts a Kotlin one-argument function to a raw java Consumer. Each call passes the array length
 * as a boxed Integer, so a handler built with two permissions calls accept(2).
 */
package app.weather.city.locate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.function.Consumer;

public final class PermissionResultHandler extends Lambda implements Function1 {

    /**
     * Held by reference and read on each call, so a null array throws at invoke time, not at
     * construction.
     */
    public final String[] permissions;
    public final Consumer countCallback;

    public PermissionResultHandler(String[] permissions, Consumer countCallback) {
        super(1);
        this.permissions = permissions;
        this.countCallback = countCallback;
    }

    // The Boolean argument is ignored; only the number of permissions is reported.
    @Override
    public Object invoke(Object o) {
        countCallback.accept(permissions.length);
        return Unit.INSTANCE;
    }

}
