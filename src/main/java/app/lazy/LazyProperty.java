package app.lazy;

import java.util.concurrent.Callable;

import runtime.lang.internal.Checks;
import runtime.props.SceneController;

public class LazyProperty {

    public final Callable valueProvider;
    public final Callable defaultProvider;
    public Object cachedValue;

    public  LazyProperty(Callable defaultValueProvider, Callable valueProvider) {
        Checks.checkParameterNotNull(defaultValueProvider, "defaultValueProvider");
        Checks.checkParameterNotNull(valueProvider, "valueProvider");
        this.defaultProvider = defaultValueProvider;
        this.valueProvider = valueProvider;
    }

    public  Object getValue(SceneController property) {
        try {
            Checks.checkParameterNotNull(property, "property");
            if (cachedValue == null) {
                cachedValue = valueProvider.call();
            }
            if (cachedValue == null) {
                cachedValue = defaultProvider.call();
            }
            Object value = cachedValue;
            Checks.checkNotNull(value);
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
