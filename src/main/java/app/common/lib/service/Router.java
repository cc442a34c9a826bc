package app.common.lib.service;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Looks up services registered under an ARouter path.
 */
public final class Router {

    /**
     * The service for the path, or null when none is registered.
     */
    public static Object getService(String path) {
        return ARouter.getInstance().build(path).navigation();
    }
}
