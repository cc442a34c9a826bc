package app.kit.base.core.app.task

/** A Runnable whose work is in runSafely(). */
abstract class SafeRunnable : Runnable {
    abstract fun runSafely()

    override fun run() = runSafely()
}
