package app.kit.base.core.app.host

import androidx.fragment.app.Fragment

/** Runs a page's start-up work while the page is still attached to its activity. */
class LaunchGuard(private val fragment: Fragment) {
    fun runGuarded(task: Runnable) {
        if (fragment.isAdded) {
            task.run()
        }
    }
}
