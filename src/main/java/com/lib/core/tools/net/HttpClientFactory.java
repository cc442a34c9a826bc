package com.lib.core.tools.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Makes the app's HTTP clients.
 */
public final class HttpClientFactory {
    /** retryOnFailure: retry a failed connection; followRedirects: follow redirects. */
    public static OkHttpClient createClient(boolean retryOnFailure, boolean followRedirects) {
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(retryOnFailure)
                .followRedirects(followRedirects)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
