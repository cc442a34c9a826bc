package app.core.scenes.state;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.MutableLiveData;

import app.core.scenes.model.SceneState;

public final class SceneStateHolder {

    public final MutableLiveData<SceneState> stateStore;

    public SceneStateHolder() {
        stateStore = new MutableLiveData<>(new SceneState());
    }

    public static final SceneStateHolder EMPTY;

    static {
        // Always null, since nothing in this class assigns it.
        EMPTY = null;
    }

    /** Shared holder, created on first access. */
    public static final Lazy shared = LazyKt.lazy(SceneStateHolderFactory.instance);

    /** Creates the holder for {@link #shared}. */
    public static final class SceneStateHolderFactory extends Lambda
            implements kotlin.jvm.functions.Function0 {

        public static final SceneStateHolderFactory instance;

        public SceneStateHolderFactory() {
            super(0);
        }

        static {
            instance = new SceneStateHolderFactory();
        }

        @Override
        public Object invoke() {
            // Builds a fresh holder on every call. Sharing rests on the shared lazy, not on this method.
            return new SceneStateHolder();
        }
    }

}
