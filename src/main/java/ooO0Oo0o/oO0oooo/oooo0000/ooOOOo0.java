package ooO0Oo0o.oO0oooo.oooo0000;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda under the name the sign-in view model and its callbacks use. */
public abstract class ooOOOo0<R> extends Lambda<R> {
    public ooOOOo0(int arity) {
        super(arity);
    }
}
