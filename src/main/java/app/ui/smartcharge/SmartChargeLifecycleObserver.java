package app.ui.smartcharge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper;
import com.qq.x.t.TCAZz;

import app.lifecycle.obscure.ObscureLifecycleEventObserver;
import lockscreen.core.view.RemoveLockScreenView;

/**
 * Attaches the owner on ON_CREATE; on ON_DESTROY detaches it and removes this observer
 * from the lifecycle.
 */
public final class SmartChargeLifecycleObserver implements ObscureLifecycleEventObserver {

    public final TCAZz owner;

    public final Lifecycle lifecycle;

    public SmartChargeLifecycleObserver(TCAZz owner, Lifecycle lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Ordinals follow the declaration order of Lifecycle.Event: 0 is ON_CREATE and 5 is
        // ON_DESTROY. Any other event falls through with no effect.
        switch (event.ordinal()) {
            case 0: // ON_CREATE
                RemoveLockScreenView.getInstance().attach(this.owner);
                return;
            case 5: // ON_DESTROY
                RemoveLockScreenView.getInstance().detach(this.owner);
                ObscureLifecycleEventObserverWrapper wrapper = new ObscureLifecycleEventObserverWrapper(this);
                LifecycleRegistry registry = (LifecycleRegistry) this.lifecycle;
                // LifecycleRegistry expects observer removal on the main thread, so the check
                // comes before the map is touched.
                registry.enforceMainThreadIfNeeded("removeObserver");
                registry.mObserverMap.remove(wrapper);
                return;
            default:
        }
    }
}
