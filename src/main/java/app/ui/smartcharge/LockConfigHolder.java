package app.ui.smartcharge;

/**
 * The lock-screen config record now in force; none until the scene server gives one.
 */
public final class LockConfigHolder {
    public static final LockConfigHolder INSTANCE = new LockConfigHolder();

    private volatile LockConfigRecord currentRecord;

    public LockConfigRecord getCurrentRecord() {
        return currentRecord;
    }
}
