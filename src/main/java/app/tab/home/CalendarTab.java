/*
 * Describes the calendar tab to BaseTab as fixed values: type code 600, a title, a selector icon,
 * a route to the calendar fragment path and an Analytics click event. No method reads or keeps any
 * state.
 */
package app.tab.home;

import androidx.fragment.app.Fragment;

import net.vuandroidm.mctspark.R;

import router.api.core.provider.RouteProvider;

import app.tab.home.base.model.BaseTab;

import app.common.lib.util.stat.Analytics;

import app.common.lib.route.fragment.FragmentRoute;

public final class CalendarTab extends BaseTab {
    @Override
    public int getType() {
        return 600;
    }

    @Override
    public String getTitle() {
        return "日历";
    }

    @Override
    public int getIconRes() {
        return R.drawable.tab_ic_calendar_selector;
    }

    @Override
    public RouteProvider<Fragment> createRoute() {
        // Each call builds a new FragmentRoute with the same path, so the route does not depend on
        // network state or flags.
        return new FragmentRoute("/calendar/home/fragment");
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void onTabClick() {
        Analytics.trackEvent("Z_tab_calendar_click");
    }
}
