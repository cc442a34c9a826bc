// Stand-in for the vendor ad SDK: the body of one push report.
package ad.nativerender;

import org.json.JSONObject;

public final class EventReporter {
    public final JSONObject body = new JSONObject();
}
