/*
 * Abstract binding for the main wallpaper fragment layout, exposing the views of that layout,
 * among them an included button layout that has its own binding. inflate builds the concrete
 * binding for wallpaper_fragment_main with the default DataBindingComponent. When the included
 * button's binding is present, the constructor registers it with this binding.
 */
package app.wallpaper.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

import app.wallpaper.main.ui.R;

public abstract class WallpaperFragmentBinding extends ViewDataBinding {

    public final ButtonBinding includedButton;
    public final LinearLayout container;
    public final SpinKitView loadingView;
    public final TextView titleText;
    public final TabLayout tabLayout;
    public final TextView subtitleText;
    public final ViewPager2 viewPager;

    /**
     * The parameters after _localFieldCount are the views found in the inflated layout;
     * includedButton may be null, in which case no contained binding is registered.
     */
    public WallpaperFragmentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ButtonBinding includedButton,
            LinearLayout container,
            SpinKitView loadingView,
            TextView titleText,
            TabLayout tabLayout,
            TextView subtitleText,
            ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedButton = includedButton;
        if (includedButton != null) {
            // the included layout's binding is contained in this one
            setContainedBinding(includedButton);
        }
        this.container = container;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

    public static WallpaperFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The result is cast to this abstract type, so the binding created for this layout must
        // extend WallpaperFragmentBinding.
        return (WallpaperFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wallpaper_fragment_main, parent, attachToParent, component);
    }

}
