package ooO0Oo0o;

import kotlin.Unit;

/** kotlin.Unit under the name the sign-in callbacks use: o0o000OO is Unit.INSTANCE. */
public final class oOooooO0 {
    public static final Unit o0o000OO = Unit.INSTANCE;
}
