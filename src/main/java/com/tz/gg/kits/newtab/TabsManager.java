/*
 * Pairs a fragment pager adapter with a tab-selection listener for one activity and host. The
 * adapter's pages come from the mutable tabList that callers fill. The listener reads that same
 * list to pass the selected position and its entry to host.onTabSelected, so the tabs and the list
 * must stay in the same order. Callers attach the adapter and the listener to their own pager and
 * tab layout.
 */
package com.tz.gg.kits.newtab;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.kits.core.tabs.host.TabHost;
import app.kits.core.tabs.host.bean.TabEntity;

/**
 * Holds the pager adapter of a TabHost and passes tab selections on to the host.
 */
public final class TabsManager implements LifecycleObserver {

    private final FragmentActivity activity;

    private final TabHost host;

    private final TabAdapter adapter;

    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            List<TabEntity> tabList = adapter.getTabList();
            // An out-of-range position, such as -1 for a tab not yet added, gives a null entry
            // instead of an exception; position 2 with three entries gives the third one.
            host.onTabSelected(position, position >= 0 && position < tabList.size() ? tabList.get(position) : null);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    public TabsManager(FragmentActivity activity, TabHost host) {
        this.activity = activity;
        this.host = host;
        this.adapter = new TabAdapter(activity);
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public TabHost getHost() {
        return host;
    }

    public TabAdapter getAdapter() {
        return adapter;
    }

    public TabLayout.OnTabSelectedListener getTabSelectedListener() {
        return tabSelectedListener;
    }

    /**
     * One page per entry of tabList; each entry must hold its fragment.
     */
    public static final class TabAdapter extends FragmentPagerAdapter {

        private final List<TabEntity> tabList = new ArrayList<>();

        TabAdapter(FragmentActivity activity) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, while
            // the others stay started.
            super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * The live list, not a copy: edits change the pager's pages, and the pager must be told
         * through notifyDataSetChanged.
         */
        public List<TabEntity> getTabList() {
            return tabList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tabList.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position).getTitle();
        }
    }
}
