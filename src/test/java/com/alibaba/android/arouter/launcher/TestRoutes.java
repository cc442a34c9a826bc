package com.alibaba.android.arouter.launcher;

/**
 * Lets a test route a path to a page of its own, for pages that are not in the build yet.
 */
public final class TestRoutes {
    public static void put(String path, Class<?> target) {
        ARouter.routes.put(path, target.getName());
    }

    public static void remove(String path) {
        ARouter.routes.remove(path);
    }
}
