// Stand-in for the vendor game/ad SDK (sdk.*): parses the channel config (MMChnl) as JSON.
package sdk.game.base.core.config;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelParser {
    /** The parsed config, or null when it is not JSON. */
    public static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
