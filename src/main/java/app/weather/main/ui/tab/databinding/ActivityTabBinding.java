/*
 * View binding for the tab activity: the static bind method casts the given root and looks up the
 * pager and the bottom tab bar. The private constructor stores all three views, and the root is
 * exposed only through getRoot.
 */
package app.weather.main.ui.tab.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.vuandroidm.mctspark.R;

/**
 * View binding of layout activity_tab.
 */
public final class ActivityTabBinding {

    private final LinearLayout rootView;

    public final ViewPager mainViewpager;

    public final TabLayout mainBottomLayout;

    private ActivityTabBinding(LinearLayout rootView, ViewPager mainViewpager, TabLayout mainBottomLayout) {
        this.rootView = rootView;
        this.mainViewpager = mainViewpager;
        this.mainBottomLayout = mainBottomLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTabBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws; missing ids leave the fields null
        // without a check.
        return new ActivityTabBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.main_viewpager),
                rootView.findViewById(R.id.main_bottom_layout));
    }
}
