package app.ads.impl.ad.load.loader;

import ad.sdk.base.common.config.model.data.AdData;
import ad.sdk.load.core.loader.request.NativeAdLoad;
import adcore.framework.api.common.ad.entity.type.SessionItem;
import app.ads.impl.ad.callback.SessionLoadCallback;
import app.ads.impl.ad.model.AdStatus;

/**
 * The load of a session's ad; it waits its turn in its strategy's queue and reports to the session.
 */
public final class AdLoader extends NativeAdLoad {
    public final SessionItem options;
    public final SessionLoadCallback<?> callback;
    public int loadMode;

    public AdLoader(AdData adData, SessionItem options, SessionLoadCallback<?> callback) {
        super(adData);
        this.options = options;
        this.callback = callback;
    }

    public void prepare(int loadMode) {
        this.loadMode = loadMode;
    }

    @Override
    public void setStatus(AdStatus status, String desc) {
        super.setStatus(status, desc);
        callback.onStatus(status, desc);
    }
}
