// Stand-in for the ads-core SDK (com.ads.core): a consumer of its ad events.
package com.ads.core.functions;

public interface EventConsumer {
    void accept(Object event);
}
