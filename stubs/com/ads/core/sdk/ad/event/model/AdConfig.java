// Stand-in for the ads-core SDK (com.ads.core): an ad position's config.
package com.ads.core.sdk.ad.event.model;

public final class AdConfig {
    /** "plaque", "video", "banner", ... */
    public final String type;

    public AdConfig(String type) {
        this.type = type;
    }
}
