package lib.kit.util.json;

import com.google.gson.Gson;

/** The app's Gson. */
public final class Json {
    public static Gson gson = new Gson();
}
