/*
 * Binds the network refresh layout: mapBindings finds a LinearLayout container and the refresh
 * button, the button goes to ButtonBinding, and the constructor registers the binding on the root
 * and schedules a rebind. There are no bound variables, so the flags only mark a pending rebind.
 */
package app.wallpaper.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.wallpaper.main.ui.R;

public class NetworkRefreshBinding extends ButtonBinding {

    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.btn_refresh_network, 1);
    }

    public final LinearLayout container;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    public NetworkRefreshBinding(DataBindingComponent bindingComponent, View rootView) {
        // Two slots: 0 for the container and 1 for btn_refresh_network, as set in viewIdsMap.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, viewIdsMap));
    }

    private NetworkRefreshBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0, (AppCompatButton) bindings[1]);
        this.container =  (LinearLayout) bindings[0];
        container.setTag(null);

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
