// Stand-in for the vendor ad SDK: the registry of the load listener or render callback waiting on each strategy name.
package ad.nativerender;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SceneEntity {
    private static final SceneEntity INSTANCE = new SceneEntity();

    public static SceneEntity getInstance() {
        return INSTANCE;
    }

    /** Strategy name to Listener and/or Callback; a null value unregisters. */
    public final Map<String, Object> listeners = Collections.synchronizedMap(new HashMap<>());

    public Callback getCallback(AdItem item) {
        Object value = listeners.get(item.getStrategyName());
        return value instanceof Callback ? (Callback) value : null;
    }

    public Listener getListener(AdItem item) {
        Object value = listeners.get(item.getStrategyName());
        return value instanceof Listener ? (Listener) value : null;
    }

    public interface Callback {
        void onOpen(AdItem item);

        void onOpenFail(AdItem item, AdError error);

        void onClose(AdItem item);

        void onClick(AdItem item);

        void onShow(AdItem item);

        /** A rewarded (video) ad earned its reward. */
        default void onReward(AdItem item) {
        }
    }

    public interface Listener {
        void onReady(AdItem item);

        void onLoadFail(AdItem item, AdError error);
    }
}
