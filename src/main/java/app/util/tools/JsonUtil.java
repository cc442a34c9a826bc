/*
 * Static helpers: typed JSON reads that fall back to a default, and UTF-8 URL encoding.
 */
package app.util.tools;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class JsonUtil {

    public static String getString(JSONObject json, String key, String defValue) {
        return json.optString(key, defValue);
    }

    public static int getInt(JSONObject json, String key, int defValue) {
        return json.optInt(key, defValue);
    }

    /** The text as a URL query value (UTF-8). */
    public static String encode(String text) {
        try {
            // Form encoding: a space becomes '+', e.g. "a b&c" gives "a+b%26c"; UTF-8 is always
            // supported by Java.
            return URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
