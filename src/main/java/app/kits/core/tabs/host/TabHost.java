package app.kits.core.tabs.host;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.kits.core.tabs.host.bean.TabEntity;

/**
 * A page that shows tabs: a ViewPager with a TabLayout, filled by TabsManager.
 */
public interface TabHost {

    TabLayout getTabLayout();

    ViewPager getViewPager();

    /**
     * The tabs to show, or null when there are none.
     */
    List<TabEntity> getTabList();

    /**
     * Called once the tabs are in the ViewPager and the TabLayout.
     */
    void onTabsLoaded();

    void onTabSelected(int position, TabEntity tabEntity);
}
