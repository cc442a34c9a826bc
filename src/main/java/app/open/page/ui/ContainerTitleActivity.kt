/*
 * Hosts a routed fragment under an action bar that has its up button enabled. It reads the page
 * path from the "page" extra, resolves the path through ARouter and adds the fragment over
 * android.R.id.content.
 */
package app.open.page.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/** A page with a title bar over the fragment routed by its "page" extra (PageNavigator.openInContainer). */
@Route(path = "/open/activity/container_title")
class ContainerTitleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without the extra, the activity stays empty.
        val path = intent.getStringExtra("page") ?: return
        val page = ARouter.getInstance().build(path).navigation()
        // After recreation the fragment manager restores the earlier fragment, so adding only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null && page is Fragment) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, page, path).commit()
        }
    }

    /**
     * Up closes this activity instead of navigating to a parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
