package app.ui.smartcharge;

import app.json.naming.HsState;

/**
 * One lock-screen config as the server gave it.
 */
public final class LockConfigRecord {
    public HsState state;
}
