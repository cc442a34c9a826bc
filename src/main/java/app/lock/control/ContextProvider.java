/*
 * Exposes the application context held by AppContextHolder through one static call.
 */
package app.lock.control;

import android.content.Context;

import app.base.context.AppContextHolder;

public final class ContextProvider {

    public static final Context getContext() {
        return AppContextHolder.INSTANCE.getContext();
    }
}
