package com.mc.cpyr.module_wallpaper.viewmodel;

import app.base.mvvm.core.ui.BaseViewModel;
import com.mc.cpyr.data.model.WallpaperItem;

/**
 * The wallpaper the detail page shows, read by its apply dialog.
 */
public final class WallpaperDetailViewModel extends BaseViewModel {
    public WallpaperItem item;
}
