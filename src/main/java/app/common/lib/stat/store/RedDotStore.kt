package app.common.lib.stat.store

import android.content.Context
import app.kit.base.core.app.host.AppHolder

/** Whether the red dot of the weather header has been used up. */
object RedDotStore {
    @JvmStatic
    fun isRedDotConsumed(): Boolean =
        AppHolder.context().getSharedPreferences("red_dot", Context.MODE_PRIVATE).getBoolean("consumed", false)
}
