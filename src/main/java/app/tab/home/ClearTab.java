/*
 * Describes the clear tab to BaseTab as fixed values: type code 300, a title, a selector icon, a
 * route to its fragment path and an Analytics click event. No method reads or keeps any state.
 */
package app.tab.home;

import androidx.fragment.app.Fragment;

import net.vuandroidm.mctspark.R;

import router.api.core.provider.RouteProvider;

import app.tab.home.base.model.BaseTab;

import app.common.lib.util.stat.Analytics;

import app.common.lib.route.fragment.FragmentRoute;

public final class ClearTab extends BaseTab {
    @Override
    public int getType() {
        return 300;
    }

    @Override
    public String getTitle() {
        return "清理";
    }

    @Override
    public int getIconRes() {
        return R.drawable.tab_ic_clear_selector;
    }

    @Override
    public RouteProvider<Fragment> createRoute() {
        // Each call builds a new FragmentRoute with the same path, without the checks that the
        // news and video tabs run.
        return new FragmentRoute("/v_cl/fragment/home");
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void onTabClick() {
        Analytics.trackEvent("Z_tab_accelerate_click");
    }
}
