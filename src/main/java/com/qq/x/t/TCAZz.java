/*
 * Adds the charging-screen fragment over the content of the lock-screen page.
 */
package com.qq.x.t;

import android.os.Bundle;

import com.qq.common.lock.LockScreenActivity;

import app.ui.smartcharge.ChargingScreenFragment;
import app.ui.smartcharge.SmartChargeLifecycleObserver;

/**
 * The smart-charge host: the lock-screen page with the charging screen on top.
 */
public class TCAZz extends LockScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate so the observer is in place before the lifecycle reaches
        // CREATED.
        getLifecycle().addObserver(new SmartChargeLifecycleObserver(this, getLifecycle()));
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, and only on a fresh start.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChargingScreenFragment()).commitNow();
        }
    }
}
