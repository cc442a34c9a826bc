// Stand-in for the ads-core SDK (com.ads.core): its registry of ad configs and its event stream, handed to
// each subscribed consumer in order. It serves no ads itself.
package com.ads.core.sdk.ad;

import com.ads.core.functions.EventConsumer;
import com.ads.core.sdk.ad.event.AdEvent;
import com.ads.core.sdk.ad.event.model.AdConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    private static final Registry REGISTRY = new Registry();

    public final List<EventConsumer> consumers = new CopyOnWriteArrayList<>();

    public static Registry getRegistry() {
        return REGISTRY;
    }

    public void subscribe(EventConsumer consumer) {
        consumers.add(consumer);
    }

    public void publish(AdEvent event) {
        for (EventConsumer consumer : consumers) {
            consumer.accept(event);
        }
    }

    public static final class Registry {
        public final Map<String, AdConfig> configs = new ConcurrentHashMap<>();

        /** The config of the ad, or null when unknown. */
        public AdConfig findConfig(String adId) {
            return adId == null ? null : configs.get(adId);
        }
    }
}
