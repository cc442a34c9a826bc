/*
 * Binds the lock screen layout, whose container, animation view and tip title are found by
 * mapBindings and handed to LockScreenAnimBinding. The public constructor maps the views, and the
 * private one wires them and schedules a first rebind. No variables are bound, so dirtyFlags only
 * tracks whether a rebind is pending.
 */
package app.wallpaper.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.wallpaper.main.ui.R;

public class LockScreenBinding extends LockScreenAnimBinding {

    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.lockScreenAnim, 1);
        viewIdsMap.put(R.id.tipsTitle, 2);
    }

    public final ConstraintLayout container;

    public long dirtyFlags = -1L;

    public LockScreenBinding(DataBindingComponent bindingComponent, View rootView) {
        // Array length 3 covers slot 0 for the container plus indices 1 and 2 from viewIdsMap.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, viewIdsMap));
    }

    private LockScreenBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0, (LottieAnimationView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.container =  (ConstraintLayout) bindings[0];
        container.setTag(null);

        // Stores this binding on the root so it can be looked up from the view.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so hasPendingBindings goes from true after construction to
            // false here.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
