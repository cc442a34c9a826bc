/*
 * Describes the red packet tab to BaseTab as fixed values: type code 502, a title, a selector
 * icon, a route to its fragment path and an Analytics click event. No method reads or keeps any
 * state.
 */
package app.tab.home;

import androidx.fragment.app.Fragment;

import net.vuandroidm.mctspark.R;

import router.api.core.provider.RouteProvider;

import app.tab.home.base.model.BaseTab;

import app.common.lib.util.stat.Analytics;

import app.common.lib.route.fragment.FragmentRoute;

public final class RedPackTab extends BaseTab {
    @Override
    public int getType() {
        return 502;
    }

    @Override
    public String getTitle() {
        return "红包";
    }

    @Override
    public int getIconRes() {
        return R.drawable.tab_ic_redpack_selector;
    }

    @Override
    public RouteProvider<Fragment> createRoute() {
        // Each call builds a new FragmentRoute with the same path, with no network or flag checks.
        return new FragmentRoute("/weather/redPack/fragment");
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void onTabClick() {
        Analytics.trackEvent("Z_tab_red_click");
    }
}
