/*
 * Subscribes a ScreenReceiver to screen-on, screen-off and user-present broadcasts and routes them
 * through a public dispatcher whose listener list callers can extend.
 */
package com.tz.gg.zz.lock;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.lock.api.ScreenWatcher;
import app.lock.control.LockEventDispatcher;
import app.lock.control.ScreenReceiver;
import app.lock.hook.LockHandlerHolder;

/**
 * Registers for the screen broadcasts and fans them out to the installed lock handler and the listeners.
 */
public final class LockScreenWatcher implements ScreenWatcher {
    public final LockEventDispatcher dispatcher = new LockEventDispatcher();

    public LockScreenWatcher(Context context) {
        // The lock handler is read once here; a handler installed after construction is not added.
        if (LockHandlerHolder.handler != null) {
            dispatcher.listeners.add(LockHandlerHolder.handler);
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(new ScreenReceiver(dispatcher), filter);
    }
}
