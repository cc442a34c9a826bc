package androidx.databinding;

import android.view.View;

import app.wallpaper.binding.LockScreenTipBindingImpl;
import app.wallpaper.binding.WallpaperFragmentBindingImpl;
import app.wallpaper.main.ui.R;

/** The app's layouts that have a binding, as the data-binding compiler would map them: layout id to binding. */
final class DataBinderMapperImpl {
    static ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        DataBindingComponent component = (DataBindingComponent) bindingComponent;
        if (layoutId == R.layout.wallpaper_dialog_lock_screen_tip) {
            return new LockScreenTipBindingImpl(component, view);
        }
        if (layoutId == R.layout.wallpaper_fragment_main) {
            return new WallpaperFragmentBindingImpl(component, view);
        }
        return null;
    }
}
