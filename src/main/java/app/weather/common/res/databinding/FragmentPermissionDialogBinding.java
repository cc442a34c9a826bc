/*
 * Binds the location-consent dialog layout, finding its two buttons once in the constructor. The
 * static inflate method is the only way to create one.
 */
package app.weather.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.weather.common.res.R;

/** Binding of layout fragment_permission_dialog (the location-consent dialog). */
public class FragmentPermissionDialogBinding extends ViewDataBinding {
    public final Button btnCancel, btnOpen;

    private FragmentPermissionDialogBinding(View root) {
        super(root);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnOpen = root.findViewById(R.id.btn_open);
    }

    public static FragmentPermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.fragment_permission_dialog, parent, attach);
        // With attach true, inflate returns the parent, so the dialog's root is taken as the
        // parent's newest child.
        return new FragmentPermissionDialogBinding(attach ? parent.getChildAt(parent.getChildCount() - 1) : view);
    }
}
