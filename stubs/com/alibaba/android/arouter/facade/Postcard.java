// Stand-in for com.alibaba.android.arouter.facade.Postcard (com.alibaba:arouter-api): a route path plus the
// extras handed to its target.
package com.alibaba.android.arouter.facade;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * Built by ARouter.build(path); navigation() resolves the path through ARouter.
 */
public final class Postcard {

    private final String path;

    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    /**
     * The Fragment or service for the path, or null for an Activity (which is started) or an unknown path.
     */
    public Object navigation() {
        return ARouter.getInstance().navigation(this);
    }
}
