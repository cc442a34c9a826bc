// Stand-in for the ads-core SDK (com.ads.core): one ad event.
package com.ads.core.sdk.ad.event;

import com.ads.core.sdk.ad.event.model.AdAction;

public final class AdEvent {
    public final AdAction action;
    public final Object data;

    public AdEvent(AdAction action, Object data) {
        this.action = action;
        this.data = data;
    }
}
