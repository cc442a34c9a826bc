// Stand-in for the vendor ad SDK (its load framework): a load that refills the native-ad cache of a strategy.
package ad.sdk.load.core.loader.cache;

import com.vimedia.ad.common.ADManager;

import ad.nativerender.AdItem;
import ad.sdk.base.common.config.model.data.AdData;
import ad.sdk.load.core.loader.request.AdLoad;
import app.ads.impl.ad.model.AdStatus;

public final class CacheAdLoad extends AdLoad {
    public CacheAdLoad(AdData adData) {
        super(adData);
    }

    @Override
    public void setStatus(AdStatus status, String desc) {
        if (status == AdStatus.LOAD_SUCCESS) {
            AdItem item = ADManager.getInstance().getAdItem(getAdData().adName);
            if (item != null) NativeAdCache.getInstance().items.put(getAdData().strategy, item);
        }
        this.status = status;
    }
}
