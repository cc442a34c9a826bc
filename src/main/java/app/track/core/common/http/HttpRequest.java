/*
 * Fetches a URL with a GET on the calling thread and packs the status code and UTF-8 body into an
 * HttpResponse, which starts at status -1 with an empty body.
 */
package app.track.core.common.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A blocking HTTP request, made on the caller's thread.
 */
public class HttpRequest {

    /**
     * Never throws: a failed connection gives status code -1, and a non-200 answer has an empty body.
     */
    public HttpResponse get(String url) {
        HttpResponse response = new HttpResponse();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting waits at most 10 s and each read 30 s; a timeout is an IOException and
            // ends as status -1.
            conn.setConnectTimeout(1000 * 10);
            conn.setReadTimeout(1000 * 30);
            response.statusCode = conn.getResponseCode();
            // Only 200 reads the body; every other code, other 2xx included, keeps the empty body.
            if (response.statusCode == 200) {
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    response.body = out.toString("utf-8");
                }
            }
        } catch (IOException e) {
            // Overwrites a status already read, so a failure while reading a 200 body also gives
            // -1 with an empty body.
            response.statusCode = -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }
}
