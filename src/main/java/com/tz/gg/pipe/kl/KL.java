package com.tz.gg.pipe.kl;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.lock.api.ScreenWatcher;

/**
 * The lock-screen (KL) service, reached through the route /kls/kl.
 */
public interface KL extends IProvider {

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void setSimpleStyle(boolean value);

    ScreenWatcher getWatcher();
}
