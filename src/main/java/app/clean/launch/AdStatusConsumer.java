/*
 * Reacts to ad lifecycle events for the clean launch flow. Each event is logged through the
 * navigator's logger with a decoded prefix. SHOW_SUCCESS and CLICK each report a decoded analytics
 * event name with the launch source, while CLOSE and ERROR hand true to the callback so the
 * waiting step can continue.
 */
package app.clean.launch;

import adcore.framework.api.common.ad.entity.type.AdEvent;
import adcore.framework.api.function.ResultConsumer;
import app.scene.core.base.log.impl.simple.Logger;
import app.common.lib.util.stat.Analytics;

import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

public final class AdStatusConsumer<T> implements ResultConsumer {
    public final CleanNavigator navigator;
    /**
     * Receives Boolean.TRUE once the ad closes or fails, and is not called for show or click
     * events.
     */
    public final Function1 callback;

    public AdStatusConsumer(CleanNavigator navigator, Function1 callback) {
        this.navigator = navigator;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        // The cast throws ClassCastException if the consumer is handed anything other than an
        // AdEvent.
        AdEvent adStatus = (AdEvent) obj;
        Logger logger = this.navigator.getLogger();
        StringBuilder builder = new StringBuilder();
        byte[] bs = {-102, -14, -99, -22, -87, -59, -96, -63, -81, -18, -118, -86, -53, -81, -4, -120, -23, -99, -24,
                -101};
        // decode the message bytes in place
        int i;
        // Walks from the last index down to 1, XORing each byte with its left neighbour while that
        // neighbour is still encoded, so the direction matters; index 0 has no neighbour and gets
        // a fixed key afterwards.
        for (int i1 = 19; i1 >= 1; i1 = i) {
            byte b = bs[i1];
            i = i1 - 1;
            bs[i1] = (byte) (b ^ bs[i]);
        }
        bs[0] = (byte) ((byte) 233 ^ bs[0]);
        logger.log(builder.append(new String(bs, Charsets.UTF_8)).append(':').append(adStatus).toString());
        int ordinal = adStatus.ordinal();
        // Start index for the 38-byte array used by CLICK.
        int i1 = 37;
        String s;
        // SHOW_SUCCESS and CLICK only send an analytics event. CLOSE and ERROR invoke the callback
        // with true, and any other status is just logged.
        if (ordinal != AdEvent.SHOW_SUCCESS.ordinal()) {
            if (ordinal != AdEvent.CLICK.ordinal()) {
                if (ordinal != AdEvent.CLOSE.ordinal() && ordinal != AdEvent.ERROR.ordinal()) {
                    return;
                }
                this.callback.invoke(Boolean.TRUE);
                return;
            }
            byte[] bs1 = {37, 122, 10, 101, 21, 96, 16, 79, 41, 92, 50, 81, 37, 76, 35, 77, 18, 126, 27, 109, 8, 100,
                    59, 89, 60, 90, 53, 71, 34, 125, 28, 120, 39, 68, 40, 65, 34, 73};
            int i2;
            // Same chained XOR as above, reusing i1, which starts at 37, the last index of bs1.
            for (; i1 >= 1; i1 = i2) {
                byte b = bs1[i1];
                i2 = i1 - 1;
                bs1[i1] = (byte) (b ^ bs1[i2]);
            }
            bs1[0] = (byte) ((byte) 103 ^ bs1[0]);
            s = new String(bs1, Charsets.UTF_8);
        } else {
            byte[] bs1 = {-11, -86, -38, -75, -59, -80, -64, -97, -7, -116, -30, -127, -11, -100, -13, -99, -62, -82,
                    -53, -67, -40, -76, -21, -119, -20, -118, -27, -105, -14, -83, -52, -88, -9, -124, -20, -125, -12};
            int i2;
            for (int i3 = 36; i3 >= 1; i3 = i2) {
                byte b = bs1[i3];
                i2 = i3 - 1;
                bs1[i3] = (byte) (b ^ bs1[i2]);
            }
            bs1[0] = (byte) ((byte) 183 ^ bs1[0]);
            s = new String(bs1, Charsets.UTF_8);
        }
        // Reached only for SHOW_SUCCESS and CLICK; the name decoded in the chosen branch is sent
        // with the source from the navigator's launch info.
        Analytics.track(s, this.navigator.getLaunchInfo().source);
    }
}
