// Stand-in for the vendor ad SDK (its load framework): hears the SDK's answer to a load and turns it into load statuses,
// each answer ending with LOAD_END.
package ad.sdk.load.core.loader.listener;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import ad.nativerender.AdError;
import ad.nativerender.AdItem;
import ad.nativerender.SceneEntity;
import ad.sdk.base.common.config.model.data.AdData;
import app.ads.api.core.log.AdLogger;
import app.ads.impl.ad.model.AdStatus;

public class BaseAdListener implements SceneEntity.Listener {
    public final AdData adData;
    public final AtomicBoolean loadResult = new AtomicBoolean(false);

    public BaseAdListener(AdData adData, long timeout, int mode) {
        this.adData = adData;
    }

    public void onStatusChanged(AdStatus status, String desc) {
        AdLogger.getInstance().log(Log.INFO, "BaseAdListener", adData + " " + status + " " + desc, null);
    }

    public void onLoadStarted() {
        onStatusChanged(AdStatus.LOADING, "");
    }

    public void onLoadFailed() {
        onStatusChanged(AdStatus.LOAD_FAILED, "");
        onStatusChanged(AdStatus.LOAD_END, "");
    }

    @Override
    public void onReady(AdItem item) {
        loadResult.set(true);
        onStatusChanged(AdStatus.LOAD_SUCCESS, "");
        onStatusChanged(AdStatus.LOAD_END, "");
    }

    @Override
    public void onLoadFail(AdItem item, AdError error) {
        onStatusChanged(AdStatus.LOAD_FAILED, error.getErrorInfo());
        onStatusChanged(AdStatus.LOAD_END, "");
    }
}
