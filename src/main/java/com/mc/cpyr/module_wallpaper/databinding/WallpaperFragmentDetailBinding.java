/*
 * Looks up each view of the wallpaper detail layout once by id and keeps it in a final field. The
 * constructor is private, so inflate is the only way to build the binding.
 */
package com.mc.cpyr.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.module_wallpaper.R;

/** Binding of layout wallpaper_fragment_detail (the wallpaper detail page). */
public class WallpaperFragmentDetailBinding extends ViewDataBinding {
    public final TextView title, btnAdUnlock;
    public final RecyclerView imageRecycleView;
    public final View btnArrLeft, btnArrRight, wallpaperMlGroup, btnBack;

    private WallpaperFragmentDetailBinding(View root) {
        super(root);
        title = root.findViewById(R.id.title);
        btnAdUnlock = root.findViewById(R.id.btnAdUnlock);
        imageRecycleView = root.findViewById(R.id.imageRecycleView);
        btnArrLeft = root.findViewById(R.id.btnArrLeft);
        btnArrRight = root.findViewById(R.id.btnArrRight);
        wallpaperMlGroup = root.findViewById(R.id.wallpaperMlGroup);
        btnBack = root.findViewById(R.id.btnBack);
    }

    public static WallpaperFragmentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.wallpaper_fragment_detail, parent, attach);
        // When attach is true, LayoutInflater.inflate returns the parent rather than the inflated
        // layout, so the layout root is taken as the parent's last child; otherwise the returned
        // view is the root.
        return new WallpaperFragmentDetailBinding(attach ? parent.getChildAt(parent.getChildCount() - 1) : view);
    }
}
