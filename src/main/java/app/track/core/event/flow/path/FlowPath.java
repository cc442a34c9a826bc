package app.track.core.event.flow.path;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The steps of a flow: the ad position of each step (1 to 4) and which steps are taken.
 */
public final class FlowPath {
    public final JSONArray ads;
    public final JSONArray steps;

    public FlowPath(JSONObject config) {
        this.ads = config.optJSONArray("ads");
        this.steps = config.optJSONArray("steps");
    }

    /** The ad position of step n (1-based), or null. */
    public Object getStep(int n) {
        return ads == null ? null : ads.opt(n - 1);
    }

    public boolean isPass(int n) {
        for (int i = 0; steps != null && i < steps.length(); i++) {
            if (steps.optInt(i) == n) {
                return true;
            }
        }
        return false;
    }
}
