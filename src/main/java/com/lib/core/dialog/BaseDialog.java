package com.lib.core.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog of the app that ends with a result of type T.
 */
public abstract class BaseDialog<T> extends DialogFragment {
    public void showDialog(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }
}
