/*
 * onCreateView only delegates to createContentView, so a subclass supplies its whole view there.
 */
package app.base.framework.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.base.framework.ui.lifecycle.LifecycleBinder;
import kotlin.Lazy;
import kotlin.LazyKt;

/** A dialog page whose content view comes from createContentView, with a binder of its lifecycle. */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * The binder is lazy, so it is made, and registers its observer, on first access rather than
     * at construction. Access it on the main thread, as LifecycleBinder requires.
     */
    protected final Lazy<LifecycleBinder> lifecycleBinder = LazyKt.lazy(() -> new LifecycleBinder(this));

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }
}
