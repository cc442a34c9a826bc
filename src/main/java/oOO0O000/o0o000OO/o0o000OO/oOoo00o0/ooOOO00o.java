package oOO0O000.o0o000OO.o0o000OO.oOoo00o0;

import io.reactivex.rxjava3.functions.Function;

/** RxJava 3's Function under the name the sign-in mappers use. */
public interface ooOOO00o<T, R> extends Function<T, R> {
}
