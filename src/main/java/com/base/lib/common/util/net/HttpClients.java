/*
 * Builds OkHttp clients with a 15-second connect timeout, with retry and redirect behaviour chosen
 * by the caller.
 */
package com.base.lib.common.util.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's HTTP clients.
 */
public final class HttpClients {
    public static OkHttpClient create(boolean retry, boolean redirects) {
        // Each call builds a new client with its own connection pool, and the other timeouts keep
        // OkHttp's defaults.
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(retry)
                .followRedirects(redirects)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
    }
}
