// Stand-in for the vendor ad SDK (its load framework): sets a load's status, desc "" when none is given.
package ad.ext.load.status;

import ad.sdk.load.core.loader.request.AdLoad;
import app.ads.impl.ad.model.AdStatus;

public final class AdStatusHelper {
    /** The shape of a Kotlin call with a default argument: bit 2 of mask means desc was left out. */
    public static void updateStatus(AdLoad load, AdStatus status, String desc, int mask, Object unused) {
        load.setStatus(status, (mask & 2) != 0 || desc == null ? "" : desc);
    }
}
