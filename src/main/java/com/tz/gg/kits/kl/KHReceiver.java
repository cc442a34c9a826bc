/*
 * Turns a local broadcast for one name into a callback that receives the intent's code string.
 * register subscribes this receiver through LocalBroadcastManager under an action built from the
 * name. When the context has a lifecycle, it also watches for ON_DESTROY and then removes both the
 * observer and the registration. For any other context, nothing here unregisters it.
 */
package com.tz.gg.kits.kl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receives the local broadcast "kh_" + name and hands its "code" extra to the callback. When registered
 * with a LifecycleOwner it unregisters itself once the owner is destroyed.
 */
public final class KHReceiver extends BroadcastReceiver {

    private final String name;

    private final Callback callback;

    public KHReceiver(String name, Callback callback) {
        this.name = name;
        this.callback = callback;
    }

    public void register(Context context) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        // A broadcast sent through the same LocalBroadcastManager with action "kh_" + name reaches
        // this receiver; for example, name "x" listens for "kh_x".
        manager.registerReceiver(this, new IntentFilter("kh_" + name));
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself first so no callback stays attached to the
                        // destroyed lifecycle.
                        source.getLifecycle().removeObserver(this);
                        manager.unregisterReceiver(KHReceiver.this);
                    }
                }
            });
        }
    }

    /**
     * A broadcast without a code is ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String code = intent.getStringExtra("code");
        if (code != null) {
            callback.onReceive(code);
        }
    }

    public interface Callback {
        void onReceive(String code);
    }
}
