package com.util.common;

import lib.kit.util.json.Json;

/**
 * JSON for the lock-screen feed.
 */
public final class FeedUtil {
    public static String toJson(Object value) {
        return Json.gson.toJson(value);
    }
}
