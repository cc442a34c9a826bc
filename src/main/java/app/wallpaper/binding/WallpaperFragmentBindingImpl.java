/*
 * Binds the main wallpaper fragment layout. A static map puts six view ids into array slots 1 to
 * 6, and the scan places the root at slot 0. The private constructor then casts each slot and
 * wraps the included refresh button in a NetworkRefreshBinding of its own.
 */
package app.wallpaper.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

import app.wallpaper.main.ui.R;

/** The binding of layout wallpaper_fragment_main; its refresh button's part has its own (NetworkRefreshBinding). */
public class WallpaperFragmentBindingImpl extends WallpaperFragmentBinding {
    /**
     * Slot numbers must match the bindings indexes read in the private constructor.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.includedButton, 1);
        viewIdsMap.put(R.id.loadingView, 2);
        viewIdsMap.put(R.id.titleText, 3);
        viewIdsMap.put(R.id.tabLayout, 4);
        viewIdsMap.put(R.id.subtitleText, 5);
        viewIdsMap.put(R.id.viewPager, 6);
    }

    public WallpaperFragmentBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // Seven slots: 0 for the root and 1 to 6 from the map.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, null, viewIdsMap));
    }

    private WallpaperFragmentBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The view at slot 1 gets its own binding object. Every other slot is cast to a view type,
        // so a layout whose views have other types fails here with a ClassCastException.
        super(bindingComponent, rootView, 0, new NetworkRefreshBinding(bindingComponent, (View) bindings[1]),
                (LinearLayout) bindings[0], (SpinKitView) bindings[2], (TextView) bindings[3], (TabLayout) bindings[4],
                (TextView) bindings[5], (ViewPager2) bindings[6]);
    }
}
