package app.lock.control;

import app.data.prefs.LockPrefs;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class LockNewsCloseInitializer<T> implements SingleOnSubscribe<Long> {

    public static final LockNewsCloseInitializer INSTANCE = new LockNewsCloseInitializer();

    @Override
    public final void subscribe(SingleEmitter<Long> emitter) {
        // Emits the value stored under lscNews:closeAt:days, or 0 if it was never written, but
        // only when isDisposed returns false.
        if (!emitter.isDisposed()) {
            emitter.onSuccess(LockPrefs.getInstance().store.getLong("lscNews:closeAt:days", 0L));
        }
    }
}
