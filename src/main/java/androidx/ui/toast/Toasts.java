/*
 * Shows a string resource as a short toast. The fragment must be attached, because requireContext
 * throws otherwise.
 */
package androidx.ui.toast;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Short toasts from a fragment.
 */
public final class Toasts {
    public static void show(Fragment fragment, int resId) {
        Toast.makeText(fragment.requireContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
