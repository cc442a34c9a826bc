package app.base.common.core.log.scene;

public final class SceneContainer {
    /**
     * The log of one scene run.
     */
    public interface Logger {
        void log(String msg);
    }
}
