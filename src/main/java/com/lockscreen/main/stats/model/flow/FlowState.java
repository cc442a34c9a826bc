package com.lockscreen.main.stats.model.flow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One run of the unlock flow: its id and the pages it went through.
 */
public final class FlowState implements Serializable {
    public final String flowId;
    public final List<String> pages = new ArrayList<>();
    public String path;

    public FlowState(String flowId) {
        this.flowId = flowId;
    }

    public String id() {
        return flowId;
    }

    /** Makes path from the pages so far. */
    public void prepare() {
        path = String.join(">", pages);
    }
}
