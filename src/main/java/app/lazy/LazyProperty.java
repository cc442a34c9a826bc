/*
 * Resolves a value on first read and keeps it: getValue asks valueProvider, falls back to
 * defaultProvider when that yields null, and stores the result in cachedValue. Later reads return
 * the stored value without calling either provider again.
 */
package app.lazy;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public class LazyProperty {

    public final Callable valueProvider;
    public final Callable defaultProvider;
    public Object cachedValue;

    public  LazyProperty(Callable defaultValueProvider, Callable valueProvider) {
        Intrinsics.checkNotNullParameter(defaultValueProvider, "defaultValueProvider");
        Intrinsics.checkNotNullParameter(valueProvider, "valueProvider");
        this.defaultProvider = defaultValueProvider;
        this.valueProvider = valueProvider;
    }

    public  Object getValue(KProperty property) {
        try {
            Intrinsics.checkNotNullParameter(property, "property");
            if (cachedValue == null) {
                cachedValue = valueProvider.call();
            }
            // If both providers return null, the cache stays empty and the null check below fails,
            // so the next read calls both providers again.
            if (cachedValue == null) {
                cachedValue = defaultProvider.call();
            }
            Object value = cachedValue;
            Intrinsics.checkNotNull(value);
            return value;
        } catch (Throwable thrown) {
            // Whatever a provider throws, checked exceptions included, leaves unchanged; the throw
            // keyword only tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
