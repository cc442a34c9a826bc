/*
 * Ignores which button was pressed and the dialog passed in. Every click calls
 * LockStyleManager.updateUnlockTime(false), shows the tip through the fragment and finishes its
 * activity.
 */
package app.ui.smartcharge;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.ui.toast.Toasts;

import app.lock.control.LockStyleManager;
import app.charge.core.main.res.StringResources;
import app.common.core.android.ui.activity.BaseActivity;

/**
 * Turns smart charging off, shows a tip and closes the hosting activity.
 */
public final class SmartChargeCloseListener implements DialogInterface.OnClickListener {

    public final ChargingScreenFragment fragment;

    public SmartChargeCloseListener(ChargingScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LockStyleManager.INSTANCE.updateUnlockTime(false);
        Toasts.show(this.fragment, StringResources.tip_smart_charge_closed);
        Activity activity = this.fragment.getActivity();
        // A null or non-BaseActivity host counts as absent: the tip still shows, but nothing is
        // finished.
        if (!(activity instanceof BaseActivity)) {
            activity = null;
        }

        BaseActivity baseActivity = (BaseActivity) activity;
        if (baseActivity != null) {
            baseActivity.finish();
            // Called right after finish with 0, 0 so the activity closes without an exit
            // animation.
            baseActivity.overridePendingTransition(0, 0);
        }
    }
}
