// Stand-in for the vendor ad SDK (vimedia): a render slot bound to the ad of a load session.
package com.vimedia.ad.common;

import ad.nativerender.AdError;
import ad.nativerender.AdItem;

public class ADRender {
    public AdItem adItem;
    public int sessionId;
    public Listener listener;

    public void bindAdItem(AdItem item) {
        this.adItem = item;
    }

    public interface Listener {
        void onOpenSuccess();

        void onOpenFail(AdError error);

        void onClose();

        void onLoaded();

        void onClicked();

        void onShow();

        void onLoadFail(AdError error);
    }
}
