// Stand-in for the vendor ad SDK (its load framework): a load of a native ad; it waits its turn and may be served from the cache.
package ad.sdk.load.core.loader.request;

import ad.sdk.base.common.config.model.data.AdData;

public class NativeAdLoad extends AdLoad {
    public NativeAdLoad(AdData adData) {
        super(adData);
    }
}
