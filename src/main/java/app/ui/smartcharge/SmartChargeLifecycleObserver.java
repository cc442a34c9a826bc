package app.ui.smartcharge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.qq.x.t.TCAZz;

import androidx.lifecycle.LifecycleEventObserver;
import lockscreen.core.view.RemoveLockScreenView;

/**
 * Attaches the owner on ON_CREATE; on ON_DESTROY detaches it and removes this observer
 * from the lifecycle.
 */
public final class SmartChargeLifecycleObserver implements LifecycleEventObserver {

    public final TCAZz owner;

    public final Lifecycle lifecycle;

    public SmartChargeLifecycleObserver(TCAZz owner, Lifecycle lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Any event other than ON_CREATE and ON_DESTROY falls through with no effect.
        switch (event) {
            case ON_CREATE:
                RemoveLockScreenView.getInstance().attach(this.owner);
                return;
            case ON_DESTROY:
                RemoveLockScreenView.getInstance().detach(this.owner);
                this.lifecycle.removeObserver(this);
                return;
            default:
        }
    }
}
