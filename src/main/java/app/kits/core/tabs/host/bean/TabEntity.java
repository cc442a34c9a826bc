/*
 * Describes one tab by its type, title and icon resource, and keeps the router provider that can
 * create its page together with that page once it exists. Holders can create the page on demand
 * and reuse it through the setter.
 */
package app.kits.core.tabs.host.bean;

import androidx.fragment.app.Fragment;

import router.api.core.provider.RouteProvider;

/**
 * One tab: its type, title, icon, and the page, created through fragmentCreator.
 */
public final class TabEntity {

    private final String type;

    private final String title;

    private final int iconRes;

    private final RouteProvider<Fragment> fragmentCreator;

    /**
     * Null until setFragment is called; this class never creates it.
     */
    private Fragment fragment;

    public TabEntity(String type, String title, int iconRes, RouteProvider<Fragment> fragmentCreator) {
        this.type = type;
        this.title = title;
        this.iconRes = iconRes;
        this.fragmentCreator = fragmentCreator;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public RouteProvider<Fragment> getFragmentCreator() {
        return fragmentCreator;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String toString() {
        return "TabEntity{type=" + type + ", title=" + title + ", fragment=" + fragment + "}";
    }
}
