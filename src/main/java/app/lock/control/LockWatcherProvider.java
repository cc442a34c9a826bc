package app.lock.control;

import com.tz.gg.zz.lock.LockScreenWatcher;

import app.base.context.AppContextHolder;

import ooO0Oo0o.oO0oooo.oooo0000.ooOOOo0;
import ooO0Oo0o.oO0oooo.ooooOo.o0o000OO;

/**
 * <pre>
 *     @see com.tz.gg.zz.lock.LockScreenWatcher
 * </pre>
 */
public final class LockWatcherProvider extends ooOOOo0 implements o0o000OO<LockScreenWatcher> {

    public static final LockWatcherProvider INSTANCE = new LockWatcherProvider();

    public LockWatcherProvider() {
        super(0);
    }

    /**
     * Every call builds a new LockScreenWatcher on the context from AppContextHolder, so callers
     * that need one shared instance must keep the result.
     */
    @Override
    public LockScreenWatcher invoke() {
        return new LockScreenWatcher(AppContextHolder.INSTANCE.getContext());
    }
}
