package app.popup.lock

/**
 * The popup lock: the time of the last consumed trigger, read against the time of the current check.
 */
class PopupLockTimer {
    var checkTime: Long = 0L
    private var lockedAt: Long = -1L

    /** Milliseconds from the last lock to checkTime, or -1 when never locked. */
    fun lockInterval(): Long = if (lockedAt < 0) -1L else checkTime - lockedAt

    fun lock() {
        lockedAt = checkTime
    }
}
