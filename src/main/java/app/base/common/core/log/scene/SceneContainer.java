package app.base.common.core.log.scene;

import app.base.log.VLog;

public final class SceneContainer {

    /** A log for one scope. */
    public static Logger scoped(String scope) {
        return VLog.scoped(scope);
    }
    /**
     * The log of one scene run.
     */
    public interface Logger {
        void log(String msg);
    }
}
