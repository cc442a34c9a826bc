package ooO0Oo0o.oO0oooo.ooooOo;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 under the name the sign-in view model uses. */
public interface o0o000OO<R> extends Function0<R> {
}
