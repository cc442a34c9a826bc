/*
 * A full-screen dialog that asks the user to turn on location. Both buttons route to onClick,
 * which passes false for cancel or true for open to actionCallback and then dismisses the dialog.
 * Cancel, outside touches and the back key are all disabled, so the buttons are the only way to
 * close it. Analytics events are recorded when the view is created and when open is tapped.
 */
package app.weather.city.locate;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import app.common.lib.util.stat.Analytics;
import app.weather.common.res.R;
import app.weather.common.res.databinding.FragmentPermissionDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocatePermissionDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Called once per button tap, with true for open and false for cancel.
     */
    public Function1<? super Boolean, Unit> actionCallback;
    public FragmentPermissionDialogBinding binding;

    public LocatePermissionDialog(Function1<? super Boolean, Unit> btnActionCallback) {
        super();
        this.actionCallback = btnActionCallback;
    }

    @Override
    public void onClick(View v) {
        if (Objects.equals(v, this.binding.btnCancel)) {
            this.actionCallback.invoke(false);
        } else {
            // A click from any other view leaves the dialog open and does not call the callback.
            if (!Objects.equals(v, this.binding.btnOpen)) {
                return;
            }

            this.actionCallback.invoke(true);
            Analytics.trackEvent("Z_guide_location_open_click");
        }

        this.dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPermissionDialogBinding inflated = FragmentPermissionDialogBinding.inflate(inflater, container, false);
        this.binding = inflated;
        inflated.btnCancel.setOnClickListener(this);
        this.binding.btnOpen.setOnClickListener(this);
        // Recorded each time the view is created, including when it is recreated.
        Analytics.trackEvent("Z_locate_req");
        ViewDataBinding binding = this.binding;
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(0, R.style.DialogFullScreen);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // setCancelable(false) already stops back from closing the dialog; the key listener below
        // also consumes the back key before the dialog handles it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(BackKeyFilter.INSTANCE);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the window background so that only the layout's own background shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        return dialog;
    }
}
