/*
 * Listener for one queued load that copies every status change onto the AdLoad and, on LOAD_END,
 * tells the owning AdLoadQueue to start its next load.
 */
package ad.load.queue;

import ad.sdk.load.core.loader.request.AdLoad;
import ad.sdk.load.core.loader.request.NativeAdLoad;
import ad.sdk.load.core.loader.listener.BaseAdListener;
import app.ads.impl.ad.model.AdStatus;
import ad.sdk.base.common.config.model.data.AdData;

public final class LoadListener extends BaseAdListener {
    public final AdLoadQueue loadQueue;
    public final AdLoad adLoad;

    public LoadListener(AdLoadQueue loadQueue, AdLoad adLoad, AdData adData, AdData adData2) {
        super(adData2, 0L, 2);
        this.loadQueue = loadQueue;
        this.adLoad = adLoad;
    }

    @Override
    public void onStatusChanged(AdStatus adStatus, String desc) {
        super.onStatusChanged(adStatus, desc);
        adLoad.setStatus(adStatus, desc);
        // LOAD_END hands the queue on to its next load
        if (adStatus == AdStatus.LOAD_END) {
            // An empty queue gets a cache load only when the ended load was native and the
            // inherited loadResult is true.
            loadQueue.loadEnd(loadResult.get() && adLoad instanceof NativeAdLoad);
        }
    }
}
