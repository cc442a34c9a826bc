/*
 * Opens pages by ARouter path. openPage adds a resolved Fragment over android.R.id.content, using
 * the path as both its tag and its back-stack name. openInContainer instead starts a container
 * route and passes the page path as the "page" extra.
 */
package app.open.page.nav

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

/** Opens a routed page: an activity starts; a fragment is shown over the current activity's content. */
object PageNavigator {
    @JvmStatic
    fun openPage(context: Context, path: String) {
        val page = ARouter.getInstance().build(path).navigation()
        // Any other result, or a context that is not a FragmentActivity, adds nothing here.
        if (page is Fragment && context is FragmentActivity) {
            context.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, page, path).addToBackStack(path).commitAllowingStateLoss()
        }
    }

    @JvmStatic
    fun openInContainer(context: Context, containerPath: String, pagePath: String) {
        ARouter.getInstance().build(containerPath).withSerializable("page", pagePath).navigation()
    }
}
