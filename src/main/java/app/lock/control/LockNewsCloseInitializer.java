package app.lock.control;

import app.data.prefs.LockPrefs;

import oOO0O000.o0o000OO.o0o000OO.oO0o000.oOoo00o0.oOoo00o0.o0o000OO;
import oOO0O000.o0o000OO.o0o000OO.ooooOo.O000OOOO;
import oOO0O000.o0o000OO.o0o000OO.ooooOo.oo0OOo0O;

public final class LockNewsCloseInitializer<T> implements oo0OOo0O<Long> {

    public static final LockNewsCloseInitializer INSTANCE = new LockNewsCloseInitializer();

    @Override
    public final void o0o000OO(O000OOOO<Long> it) {
        o0o000OO.o0o000OO_2<Long> emitterWrapper = (o0o000OO.o0o000OO_2) it;
        // Emits the value stored under lscNews:closeAt:days, or 0 if it was never written, but
        // only when ooO0oO0o returns false.
        if (!emitterWrapper.ooO0oO0o()) {
            emitterWrapper.o0o000OO(LockPrefs.getInstance().store.getLong("lscNews:closeAt:days", 0L));
        }
    }
}
