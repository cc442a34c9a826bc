/*
 * Closes the city management page when the toolbar's back arrow is tapped, through the activity's
 * back handling.
 */
package app.weather.main.feature.ui.city;

import android.view.View;

import com.mc.cpyr.mrhtq.ui.city.CityManagementFragment;

/** The toolbar's back arrow closes the city management page. */
public class NavigationClickListener implements View.OnClickListener {
    private final CityManagementFragment fragment;

    public NavigationClickListener(CityManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        fragment.requireActivity().onBackPressed();
    }
}
