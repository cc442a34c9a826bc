package app.common.lib.stat.store

import android.content.Context
import com.lib.core.base.util.app.MagicCameraApp

/** Whether the red dot of the weather header has been used up. */
object RedDotStore {
    @JvmStatic
    fun isRedDotConsumed(): Boolean =
        MagicCameraApp.getInstance().getSharedPreferences("red_dot", Context.MODE_PRIVATE).getBoolean("consumed", false)
}
