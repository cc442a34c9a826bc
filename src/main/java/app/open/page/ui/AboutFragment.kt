/*
 * Shows the app's label and version name and sets the activity title. The version comes from the
 * PackageManager entry for this app's own package, formatted through the about_version string. The
 * label is loaded from applicationInfo.
 */
package app.open.page.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import net.vuandroidm.mctspark.R

/** The about page: the app's name and version, as the installed package gives them. */
@Route(path = "/open/fragment/about")
class AboutFragment : Fragment(R.layout.open_fragment_about) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.about_title)
        val context = requireContext()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // The !! throws if the layout lacks either view id.
        view.findViewById<TextView>(R.id.about_name_tv)!!.text = context.applicationInfo.loadLabel(context.packageManager)
        view.findViewById<TextView>(R.id.about_version_tv)!!.text = getString(R.string.about_version, version)
    }
}
