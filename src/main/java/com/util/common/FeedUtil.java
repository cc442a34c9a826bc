package com.util.common;

import lib.kit.util.json.Json;

/**
 * Checks and JSON for the lock-screen feed.
 */
public final class FeedUtil {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static String toJson(Object value) {
        return Json.gson.toJson(value);
    }
}
