// Stand-in for data binding's DataBindingUtil (databinding-runtime, not served): the default component handed to
// the bindings, none unless one is set.
package androidx.databinding;

public final class DataBindingUtil {
    private static DataBindingComponent defaultComponent;

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }
}
