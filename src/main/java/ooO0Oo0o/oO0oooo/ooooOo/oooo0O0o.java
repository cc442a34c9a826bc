package ooO0Oo0o.oO0oooo.ooooOo;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 under the name the sign-in callbacks use: o0o000OO is invoke. */
public interface oooo0O0o<P1, R> extends Function1<P1, R> {
    R o0o000OO(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return o0o000OO(p1);
    }
}
