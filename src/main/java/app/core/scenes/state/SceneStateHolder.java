package app.core.scenes.state;

import ooO0Oo0o.oO0oooo.oooo0000.ooOOOo0;
import ooO0Oo0o.oOoo00o0;

import ooO0o0oo.o00ooOoO.oo00Oo0o;

import app.core.scenes.model.SceneState;

public final class SceneStateHolder {

    public final oo00Oo0o<SceneState> stateStore;

    public SceneStateHolder() {
        stateStore = new oo00Oo0o<>(new SceneState(0, null, 0L, 7));
    }

    public static final SceneStateHolder EMPTY;

    static {
        // Always null, since nothing in this class assigns it.
        EMPTY = null;
    }

    /** Shared holder, created on first access. */
    public static final oOoo00o0 factory = oOO0O000.o0o000OO.o0o000OO.oO0oOo.o0o000OO.oOOo0Ooo(SceneStateHolderFactory.instance);

    /** Creates the holder for {@link #factory}. */
    public static final class SceneStateHolderFactory extends ooOOOo0
            implements ooO0Oo0o.oO0oooo.ooooOo.o0o000OO {

        public static final SceneStateHolderFactory instance;

        public SceneStateHolderFactory() {
            super(0);
        }

        static {
            instance = new SceneStateHolderFactory();
        }

        @Override
        public Object invoke() {
            // Builds a fresh holder on every call. Sharing rests on factory, not on this method.
            return new SceneStateHolder();
        }
    }

}
