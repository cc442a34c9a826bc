// Stand-in for the vendor ad SDK (its load framework): one ad load. On success it takes the ad the SDK served for its position.
package ad.sdk.load.core.loader.request;

import com.vimedia.ad.common.ADManager;

import java.util.concurrent.atomic.AtomicBoolean;

import ad.nativerender.AdItem;
import ad.sdk.base.common.config.model.data.AdData;
import ad.sdk.load.core.loader.cache.NativeAdCache;
import adcore.framework.impl.render.model.AdParamWrap;
import app.ads.impl.ad.model.AdStatus;

public class AdLoad {
    public final AdParamWrap paramWrap;
    public final AtomicBoolean showed = new AtomicBoolean(false);
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public volatile AdStatus status = AdStatus.NORMAL;

    public AdLoad(AdData adData) {
        paramWrap = new AdParamWrap(adData);
    }

    public AdData getAdData() {
        return paramWrap.adData;
    }

    public void setStatus(AdStatus status, String desc) {
        if (status == AdStatus.LOAD_SUCCESS && paramWrap.adParam == null) {
            AdItem cached = NativeAdCache.getInstance().take(getAdData().strategy);
            paramWrap.adParam = cached != null ? cached : ADManager.getInstance().getAdItem(getAdData().adName);
        }
        this.status = status;
    }

    public void destroy() {
        closed.set(true);
        paramWrap.viewRef = null;
    }
}
