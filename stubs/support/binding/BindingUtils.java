// Stand-in for data binding's DataBindingUtil (databinding-runtime, not served), under the name the wallpaper
// bindings use: the default component handed to the bindings, none unless one is set.
package support.binding;

public final class BindingUtils {
    public static BindingComponent defaultComponent;
}
