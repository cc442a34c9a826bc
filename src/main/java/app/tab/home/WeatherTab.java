/*
 * Describes the weather tab to BaseTab as fixed values: type code 500, a title, a selector icon, a
 * route to its fragment path and an Analytics click event. No method reads or keeps any state.
 */
package app.tab.home;

import androidx.fragment.app.Fragment;

import net.vuandroidm.mctspark.R;

import router.api.core.provider.RouteProvider;

import app.tab.home.base.model.BaseTab;

import app.common.lib.util.stat.Analytics;

import app.common.lib.route.fragment.FragmentRoute;

public final class WeatherTab extends BaseTab {
    @Override
    public int getType() {
        return 500;
    }

    @Override
    public String getTitle() {
        return "天气";
    }

    @Override
    public int getIconRes() {
        return R.drawable.tab_ic_weather_selector;
    }

    @Override
    public RouteProvider<Fragment> createRoute() {
        // Each call builds a new FragmentRoute with the same path, with no network or flag checks.
        return new FragmentRoute("/weather/home/fragment");
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void onTabClick() {
        Analytics.trackEvent("Z_tab_weather_click");
    }
}
