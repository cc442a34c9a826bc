/*
 * View binding for the unlock ad layout: inflate inflates it, and the private constructor looks up
 * the close button and the ad container by id. A field is null when the layout lacks its id.
 */
package com.lockscreen.main.ui.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import net.vuandroidm.mctspark.R;

/** Binding of layout ul_layout_unlock_temp1 (the unlock ad page). */
public class UlLayoutUnlockTemp1Binding extends ViewDataBinding {
    public final View closeButton;
    public final FrameLayout adContainer;

    private UlLayoutUnlockTemp1Binding(View root) {
        super(root);
        closeButton = root.findViewById(R.id.closeButton);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public static UlLayoutUnlockTemp1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.ul_layout_unlock_temp1, parent, attach);
        // With attach true, inflate returns the parent, so the new root is the parent's last
        // child.
        return new UlLayoutUnlockTemp1Binding(attach ? parent.getChildAt(parent.getChildCount() - 1) : view);
    }
}
