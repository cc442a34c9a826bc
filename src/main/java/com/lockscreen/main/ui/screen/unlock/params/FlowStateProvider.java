package com.lockscreen.main.ui.screen.unlock.params;

import com.lockscreen.main.stats.model.flow.FlowState;

/**
 * What an unlock page is made with: the flow it belongs to and the screen's config.
 */
public final class FlowStateProvider {
    public final FlowState flowState;
    public final Config config;

    public FlowStateProvider(FlowState flowState, boolean close) {
        this.flowState = flowState;
        this.config = new Config(close);
    }

    public FlowState get() {
        return flowState;
    }

    public static final class Config {
        private final boolean close;

        public Config(boolean close) {
            this.close = close;
        }

        /** Whether the page may be closed. */
        public boolean isClose() {
            return close;
        }
    }
}
