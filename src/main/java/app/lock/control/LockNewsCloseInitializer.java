package app.lock.control;

import app.data.prefs.LockPrefs;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class LockNewsCloseInitializer<T> implements SingleOnSubscribe<Long> {

    public static final LockNewsCloseInitializer INSTANCE = new LockNewsCloseInitializer();

    @Override
    public final void subscribe(SingleEmitter<Long> it) {
        SingleEmitter<Long> emitterWrapper = it;
        // Emits the value stored under lscNews:closeAt:days, or 0 if it was never written, but
        // only when ooO0oO0o returns false.
        if (!emitterWrapper.isDisposed()) {
            emitterWrapper.onSuccess(LockPrefs.getInstance().store.getLong("lscNews:closeAt:days", 0L));
        }
    }
}
