// Stand-in for the ads-core SDK (com.ads.core): what happened to an ad.
package com.ads.core.sdk.ad.event.model;

public enum AdAction {
    LOAD,
    SHOW,
    CLICK,
    CLOSE
}
