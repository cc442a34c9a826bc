package app.ui.smartcharge;

/**
 * The lock-screen config record now in force; none until the scene server gives one.
 */
public final class ScenePresenter {
    public static final ScenePresenter INSTANCE = new ScenePresenter();

    private volatile SceneRecord currentRecord;

    public SceneRecord getCurrentRecord() {
        return currentRecord;
    }
}
