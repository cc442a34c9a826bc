package app.power.data.event;

import com.ads.core.functions.EventConsumer;
import com.ads.core.sdk.ad.AdManager;
import com.ads.core.sdk.ad.event.AdEvent;
import com.ads.core.sdk.ad.event.model.AdAction;
import com.ads.core.sdk.ad.event.model.AdConfig;
import com.ads.core.sdk.ad.event.model.AdInfo;
import com.base.lib.common.data.store.KvStore;
import app.base.common.core.log.scene.SceneContainer;

public final class CloseEventHandler<T> implements EventConsumer {
    public static final CloseEventHandler INSTANCE = new CloseEventHandler<>();

    @Override
    public void accept(Object obj) {
        AdEvent event = (AdEvent) obj;
        // Only CLOSE actions are handled, and every other action is ignored.
        if (event.action == AdAction.CLOSE) {
            // Assumes event.data is an AdInfo. Any other type throws ClassCastException.
            AdConfig config = AdManager.getRegistry().findConfig(((AdInfo) event.data).adId);
            String type;
            // An ad id with no registered config leaves type null, which matches neither name, so
            // nothing is logged or stored.
            if (config != null) {
                type = config.type;
            } else {
                type = null;
            }
            if ("plaque".equals(type) || "video".equals(type)) {
                SceneContainer.Logger logger = SceneContainer.scoped("ta");
                StringBuilder builder = new StringBuilder();
                byte[] bytes = {-75, -44, -94, -57, -117, -22, -103, -19, -85, -34, -78, -34, -115, -27, -118, -3, -47,
                        -65, -34, -77, -42, -21};
                // Decodes the message prefix in place, back to front.
                int prev;
                // Each byte is XORed with its predecessor while that predecessor is still
                // unchanged; running front to back would combine already altered bytes.
                for (int index = 21; index >= 1; index = prev) {
                    byte b = bytes[index];
                    prev = index - 1;
                    bytes[index] = (byte) (b ^ bytes[prev]);
                }
                bytes[0] = (byte) ((byte) 198 ^ bytes[0]);
                logger.log(builder.append(new String(bytes, kotlin.text.Charsets.UTF_8))
                        .append(((AdInfo) event.data).adId)
                        .toString());
                // Records the close time in epoch milliseconds, only for plaque and video ads.
                KvStore.INSTANCE.putLong(TaManager.closeTimeKey, System.currentTimeMillis());
            }
        }
    }
}
