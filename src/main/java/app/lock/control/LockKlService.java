/*
 * Implements the KL interface and is registered with ARouter under the path /kls/kl. It installs a
 * LockHandler and exposes the lock-screen switch, the simple-style preference and the shared
 * screen watcher. Enabled state and the watcher are static in LockStyleManager, so every instance
 * of this service shares them.
 */
package app.lock.control;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tz.gg.pipe.kl.KL;
import com.tz.gg.zz.lock.LockScreenWatcher;

import app.base.store.SettingsStore;
import app.lock.api.ScreenWatcher;
import app.lock.hook.LockHandlerHolder;

/**
 * <pre>
 *     @see com.tz.gg.pipe.kl.KL
 * </pre>
 */
@Route(path = "/kls/kl")
public final class LockKlService implements KL {

    @Override
    public void init(Context context) {
        // A LockHandler is installed only when a non-null application context can be obtained;
        // otherwise the handler is left unchanged.
        Context applicationContext = context == null ? null : context.getApplicationContext();
        if (applicationContext != null) {
            LockHandlerHolder.handler = new LockHandler();
        }
    }

    @Override
    public boolean isEnabled() {
        // Reads the process-wide static flag, which starts as true.
        return LockStyleManager.enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        LockStyleManager.enabled = enabled;
    }

    @Override
    public void setSimpleStyle(boolean value) {
        // Persisted under the key fd:st:simple, so the value outlives the process, unlike the
        // enabled flag.
        SettingsStore.INSTANCE.putBoolean("fd:st:simple", value);
    }

    @Override
    public ScreenWatcher getWatcher() {
        // The first call makes the lazy build the watcher; later calls return that same instance.
        return (LockScreenWatcher) LockStyleManager.watcher.getValue();
    }
}
