// Stand-in for the ads-core SDK (com.ads.core): the ad an event is about.
package com.ads.core.sdk.ad.event.model;

public final class AdInfo {
    public final String adId;

    public AdInfo(String adId) {
        this.adId = adId;
    }
}
