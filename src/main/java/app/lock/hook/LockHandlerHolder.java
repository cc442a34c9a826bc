package app.lock.hook;

import app.lock.control.LockHandler;

/**
 * The installed lock-screen handler.
 */
public final class LockHandlerHolder {
    public static LockHandler handler;
}
