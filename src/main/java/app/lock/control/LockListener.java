/*
 * Callbacks for lock-screen show and hide, screen on/off changes, unlock, and errors.
 */
package app.lock.control;

public interface LockListener {

    void onLockScreenShow();

    void onScreenStateChange(boolean on);

    void onUnlock();

    void onError(Throwable e);

    void onLockScreenHide();
}
