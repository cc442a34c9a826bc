/*
 * Base for the red-packet popups: it sets up a full-screen dialog with a transparent background
 * that ignores back presses and outside touches. Subclasses supply their view binding through
 * inflateBinding. createBinding stores that binding so subclasses can read it through getBinding.
 * onStart then sets an 80% dim behind the window.
 */
package app.weather.redpacket.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import app.base.ui.common.core.support.DialogStyles;
import app.base.ui.common.dialog.BaseDialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseRedPacketDialog<T extends ViewDataBinding> extends BaseDialogFragment {
    /**
     * Null until createBinding has run, so subclasses should read it only from onActivityCreated
     * or later.
     */
    public T binding;

    public abstract T inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public final T getBinding() {
        return this.binding;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Keep the dialog open on back press and outside touches.
        Dialog dialog = getDialog();
        // getDialog can be null at this point, so the cancel settings are applied only when a
        // dialog already exists.
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogKeyListener());
        }
        T createBinding = inflateBinding(inflater, viewGroup);
        // Stored here as well as returned, so getBinding gives subclasses the same instance the
        // framework shows.
        this.binding = createBinding;
        return createBinding;
    }

    @Override
    public int getThemeRes() {
        return DialogStyles.INSTANCE.getFullscreenTheme();
    }

    @Override
    public int getStyleRes() {
        return DialogStyles.INSTANCE.getDialogStyle();
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    /**
     * Only delegates; subclasses override this to fill their views once the binding exists.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Each step is null-guarded because either the dialog or its window may be missing.
        WindowManager.LayoutParams layoutParams = null;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            // 0.8 darkens the content behind the dialog to 80% of full dim.
            layoutParams.dimAmount = 0.8f;
        }
        if (window != null) {
            // The attributes are written back because editing the returned object alone is not
            // guaranteed to update the window.
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void show(FragmentManager manager, String str) {
        super.show(manager, str);
    }
}
