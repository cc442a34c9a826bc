package app.common.lib.router

import com.alibaba.android.arouter.launcher.ARouter

/** Looks a route up: the page or service registered under the path, or null. */
object RouterHelper {
    @JvmStatic
    fun navigation(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
