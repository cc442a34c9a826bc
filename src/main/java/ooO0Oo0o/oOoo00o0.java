package ooO0Oo0o;

import kotlin.Lazy;

/** kotlin.Lazy under the name the sign-in view model uses. */
public interface oOoo00o0<T> extends Lazy<T> {
}
