/*
 * Maps ad events from the game unlock page to analytics event names and tracks each one against
 * the current flow's id. The FlowState given at construction supplies that id on every tracked
 * event. GameFragmentProvider builds one of these per fragment it creates and hands it to
 * UnlockAdFragment, which forwards each ad result event here.
 */
package app.unlock.fragment;

import adcore.framework.api.common.ad.entity.type.AdEvent;
import adcore.framework.api.function.ResultConsumer;
import app.common.lib.util.stat.Analytics;
import com.lockscreen.main.stats.model.flow.FlowState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports selected ad events of the game unlock page to analytics.
 */
public final class GameEventConsumer<T> implements ResultConsumer {
    /**
     * Read only for its id when an event is tracked.
     */
    public final FlowState flowState;

    public GameEventConsumer(FlowState flowState) {
        this.flowState = flowState;
    }

    @Override
    public void accept(Object t) {
        AdEvent event = (AdEvent) t;
        // Rejects a null event before the switch is reached.
        Intrinsics.checkNotNullParameter(event, "it");
        String action;
        // Only SHOW_SUCCESS, CLICK and CLOSE are tracked. ERROR and anything else return before
        // tracking, although UnlockAdFragment still closes on ERROR.
        switch (event) {
            case SHOW_SUCCESS: {
                // Each case builds its event name the same way: walking from the last byte down to
                // index 1, every byte is XORed with the byte before it, then byte 0 is XORed with
                // a case-specific constant and the array is read as UTF-8.
                byte[] bytes = {64, 31, 111, 0, 112, 5, 117, 42, 71, 40, 70, 35, 90, 5, 118, 30, 113, 6};
                for (int i = 17; ; ) {
                    if (i < 1) {
                        bytes[0] = ((byte) (bytes[0] ^ 2));
                        action = new String(bytes, kotlin.text.Charsets.UTF_8);
                        break;
                    }

                    // Walking downward means bytes[i - 1] still holds its stored value when it is
                    // used.
                    bytes[i] = ((byte) (bytes[i] ^ bytes[(i - 1)]));
                    i -= 1;
                }
                break;
            }
            case CLICK: {
                byte[] bytes = {8, 87, 39, 72, 56, 77, 61, 98, 15, 96, 14, 107, 18, 77, 46, 66, 43, 72, 35};
                for (int i = 18; ; ) {
                    if (i < 1) {
                        bytes[0] = ((byte) (bytes[0] ^ 'J'));
                        action = new String(bytes, kotlin.text.Charsets.UTF_8);
                        break;
                    }

                    bytes[i] = ((byte) (bytes[i] ^ bytes[(i - 1)]));
                    i -= 1;
                }
                break;
            }
            case CLOSE: {
                byte[] bytes = {-121, -40, -88, -57, -73, -62, -78, -19, -128, -17, -127, -28, -99, -62, -95, -51, -94, -47, -76, -21, -120, -28, -115, -18, -123};
                for (int i = 24; ; ) {
                    if (i < 1) {
                        bytes[0] = ((byte) (bytes[0] ^ -59));
                        action = new String(bytes, kotlin.text.Charsets.UTF_8);
                        break;
                    }

                    bytes[i] = ((byte) (bytes[i] ^ bytes[(i - 1)]));
                    i -= 1;
                }
                break;
            }
            case ERROR:
            default:
                return;
        }
        // Reached only through SHOW_SUCCESS, CLICK and CLOSE, each of which assigns action first.
        Analytics.track(action, flowState.id());
    }
}
