package app.tab.home.base.model;

import androidx.fragment.app.Fragment;

import router.api.core.provider.RouteProvider;

import app.kits.core.tabs.host.bean.TabEntity;
import app.weather.main.tab.opt.TabOptManager;

/**
 * One bottom tab: its type, title, icon and page. Registered with TabOptManager, which keys it by type.
 */
public abstract class BaseTab {

    public abstract int getType();

    public abstract String getTitle();

    public abstract int getIconRes();

    /**
     * The route to the tab's page, or null when the tab is not to be shown.
     */
    public abstract RouteProvider<Fragment> createRoute();

    /**
     * A ready page, used instead of the route when not null.
     */
    public abstract Fragment getFragment();

    public boolean isCacheable() {
        return false;
    }

    public abstract void onTabClick();

    /**
     * Null when the tab has neither a page nor a route.
     */
    public TabEntity createTab(TabOptManager.Item item) {
        Fragment fragment = getFragment();
        RouteProvider<Fragment> fragmentCreator = fragment != null ? () -> fragment : createRoute();
        if (fragmentCreator == null) {
            return null;
        }
        return new TabEntity(String.valueOf(getType()), getTitle(), getIconRes(), fragmentCreator);
    }
}
