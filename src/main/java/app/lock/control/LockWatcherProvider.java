/*
 * Supplies the screen watcher for LockStyleManager's lazy field as a zero-argument Kotlin
 * function. Each invoke builds a new LockScreenWatcher on the application context; the lazy calls
 * it once, on first access.
 */
package app.lock.control;

import com.tz.gg.zz.lock.LockScreenWatcher;

import app.base.context.AppContextHolder;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * <pre>
 *     @see com.tz.gg.zz.lock.LockScreenWatcher
 * </pre>
 */
public final class LockWatcherProvider extends Lambda<LockScreenWatcher> implements Function0<LockScreenWatcher> {

    public static final LockWatcherProvider INSTANCE = new LockWatcherProvider();

    public LockWatcherProvider() {
        // The 0 passed to Lambda is the function's arity; invoke takes no arguments.
        super(0);
    }

    @Override
    public LockScreenWatcher invoke() {
        return new LockScreenWatcher(AppContextHolder.INSTANCE.getContext());
    }
}
