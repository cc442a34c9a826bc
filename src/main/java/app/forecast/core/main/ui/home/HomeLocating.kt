package app.forecast.core.main.ui.home

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.forecast.core.weather.model.entity.CityInfo
import app.kit.base.core.log.impl.Logger
import app.open.page.nav.PageNavigator
import app.weather.city.locate.AutoLocateFragment
import com.mc.cpyr.mrhtq.ui.home.WeatherHomeFragment
import com.mc.cpyr.weather.model.utils.RxLocation
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

/**
 * When the quick locate finds no city (code -1), opens the auto-locate dialog, which waits for a location fix, makes its
 * city current, or else sends the user to the city picker.
 */
class LocatingDialogHandler(private val dialog: AutoLocateFragment, private val fm: FragmentManager) :
    ObservableTransformer<Int, Int> {
    override fun apply(upstream: Observable<Int>): ObservableSource<Int> =
        upstream.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { if (it != 0) dialog.show(fm, "LocatingDialog") }
}

/** Asks the user to pick a city by hand when no city is located. */
class ManualGpsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(requireContext()).apply { text = "未能定位到城市，请手动选择城市" })
        layout.addView(Button(requireContext()).apply {
            text = "选择城市"
            setOnClickListener {
                PageNavigator.openPage(requireActivity(), "/weather/city/fragment")
                dismissAllowingStateLoss()
            }
        })
        dialog.setContentView(layout)
        return dialog
    }
}

/** The answer of the location-consent dialog: on "open", ask the system for location and then locate. */
class PermissionTipCallback(private val fragment: WeatherHomeFragment) : (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        if (open) {
            fragment.checkAndRequestPermissions(
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                java.util.function.Consumer<Int> { fragment.tryAutoLocate() })
        }
    }
}

/** A failed permission request: logged, and the caller is not called. */
class PermissionErrorHandler(private val permissions: Array<String>, private val callback: Any) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.e(error, "permission request failed: " + permissions.joinToString())
    }
}
