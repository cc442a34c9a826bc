/*
 * Each SDK scene callback maps to exactly one AdStatus and goes to the subclass's onStatus, so a
 * subclass handles one status stream instead of six callbacks.
 */
package adcore.framework.impl.render.load.callback;

import ad.nativerender.AdError;
import ad.nativerender.AdItem;
import ad.nativerender.SceneEntity;
import app.ads.impl.ad.model.AdStatus;

/**
 * Hears a shown ad through the SDK's registry and turns what happens to it into statuses.
 */
public abstract class AdStatusCallback implements SceneEntity.Callback {
    public final String adName;

    public AdStatusCallback(String adName) {
        this.adName = adName;
    }

    /**
     * Every callback ends here; desc is empty except for failures, which carry the SDK's error
     * text.
     */
    public abstract void onStatus(AdStatus adStatus, String desc);

    public void onError(AdError error) {
        onStatus(AdStatus.SHOW_FAILED, error.getErrorInfo());
    }

    @Override
    public void onOpen(AdItem item) {
        // Both onOpen and onShow report SHOW_SUCCESS, so a subclass can receive it twice for one
        // ad.
        onStatus(AdStatus.SHOW_SUCCESS, "");
    }

    @Override
    public void onOpenFail(AdItem item, AdError error) {
        // An open failure goes through onError, so it arrives as SHOW_FAILED with the error text.
        onError(error);
    }

    @Override
    public void onClose(AdItem item) {
        onStatus(AdStatus.CLOSE, "");
    }

    @Override
    public void onClick(AdItem item) {
        onStatus(AdStatus.CLICK, "");
    }

    @Override
    public void onReward(AdItem item) {
        onStatus(AdStatus.REWARD, "");
    }

    @Override
    public void onShow(AdItem item) {
        onStatus(AdStatus.SHOW_SUCCESS, "");
    }
}
