/*
 * Holds process-wide lock-screen state: the enabled flag, a lazily built screen watcher, a
 * receiver list and a style code decoded once at class load. It also reads the switches in the
 * current lock config and records the unlock time in LockPrefs.
 */
package app.lock.control;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CopyOnWriteArrayList;

import app.data.prefs.LockPrefs;
import app.json.naming.HsState;
import app.strings.StringDecoder;
import app.ui.smartcharge.LockConfigHolder;
import app.ui.smartcharge.LockConfigRecord;

import io.reactivex.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.Single;
import io.reactivex.Observable;

import kotlin.text.Charsets;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LockStyleManager {

    public static final LockStyleManager INSTANCE = new LockStyleManager();

    public static final String deviceStyleCode = StringDecoder.decodeStyleCode();

    /**
     * Mutable static shared with LockKlService; it starts as true.
     */
    public static boolean enabled = true;

    /**
     * Built on first access by LockWatcherProvider; the same watcher is returned after that.
     */
    public static final Lazy watcher = LazyKt.lazy(LockWatcherProvider.INSTANCE);

    /**
     * Copy-on-write lets the list be iterated while receivers are added or removed; each change
     * copies the whole array.
     */
    public static final CopyOnWriteArrayList<Receiver> receivers = new CopyOnWriteArrayList<>();

    public final boolean isLockStyleEnabled() {
        LockConfigRecord configRecord = LockConfigHolder.INSTANCE.getCurrentRecord();
        HsState hsState = configRecord != null ? configRecord.state : null;
        // True only when the state exists and lockSwitch is exactly "1"; a missing config or any
        // other value gives false.
        return hsState != null ? "1".equals(hsState.lockSwitch) : false;
    }

    public final Single<Boolean> getLockStyleOnlineCfg2() {
        LockConfigRecord configRecord = LockConfigHolder.INSTANCE.getCurrentRecord();
        HsState hsState = configRecord != null ? configRecord.state : null;
        Observable<HsState> lockCtrl;
        // When there is no config state, the Single fails with a NullPointerException. Its message
        // is built at run time from the byte array.
        if (hsState == null) {
            byte[] message = {66, 45, 78, 37, 5, 118, 2, 123, 23, 114, 82, 49, 69, 55, 91, 123, 18, 97, 65, 47, 90,
                    54, 90};
            for (int i = message.length - 1; i >= 1; i--) {
                message[i] ^= message[i - 1];
            }
            message[0] = (byte) ((byte) 46 ^ message[0]);
            lockCtrl = Observable.error(new NullPointerException(new String(message, Charsets.UTF_8)));
        } else {
            lockCtrl = Observable.just(hsState);
        }
        // Takes element 0 of a one-item Observable as a Single, then maps it through
        // ActiveCountMapper. It emits true when the item percents sum above zero.
        return new ObservableElementAtSingle<>(lockCtrl, 0L, null).map(ActiveCountMapper.INSTANCE);
    }

    public final void updateUnlockTime(boolean init) {
        // With init set, 0 is stored instead of the current wall-clock time in milliseconds.
        long time = init ? 0L : System.currentTimeMillis();
        LockPrefs.getInstance().setUnlockTime(time);
    }

    public interface Receiver {
        void onReceive(Context context, Intent intent);
    }
}
