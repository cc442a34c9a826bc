package oOO0O000.o0o000OO.o0o000OO.oO0oOo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import ooO0Oo0o.oOoo00o0;

/** Kotlin's top-level functions under the name the sign-in view model uses: oOOo0Ooo is LazyKt.lazy. */
public final class o0o000OO {
    public static <T> oOoo00o0<T> oOOo0Ooo(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new oOoo00o0<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
