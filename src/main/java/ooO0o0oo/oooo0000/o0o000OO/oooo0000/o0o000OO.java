package ooO0o0oo.oooo0000.o0o000OO.oooo0000;

import androidx.arch.core.util.Function;

/** androidx.arch.core.util.Function under the name the sign-in view model uses. */
public interface o0o000OO<I, O> extends Function<I, O> {
}
