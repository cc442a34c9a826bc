package app.kit.base.core.app.host

import android.content.Context
import com.lib.core.base.util.app.MagicCameraApp

/** The application context, for code that has no other. */
object AppHolder {
    @JvmStatic
    fun context(): Context = MagicCameraApp.getInstance()
}
