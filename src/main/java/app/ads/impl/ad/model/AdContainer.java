package app.ads.impl.ad.model;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicReference;

import app.ads.api.core.ad.session.IAdContainer;
import sdk.ad.nativead.manager.AdCallback;

/**
 * A page's slot as a session holds it: tagged with the session that owns it, it takes the ad's
 * view (drawn by the app, or handed over by the SDK).
 */
public final class AdContainer implements AdCallback {
    public final IAdContainer host;
    public final AtomicReference<String> tag = new AtomicReference<>();

    public AdContainer(IAdContainer host) {
        this.host = host;
    }

    @Override
    public Activity getActivity() {
        return host.getActivity();
    }

    public void addAdView(View view, ViewGroup.LayoutParams layoutConfig) {
        ViewGroup parent = host.getParent();
        parent.removeAllViews();
        if (layoutConfig != null) {
            parent.addView(view, layoutConfig);
        } else {
            parent.addView(view);
        }
    }

    @Override
    public void onAdView(View view, String type) {
        addAdView(view, null);
    }
}
