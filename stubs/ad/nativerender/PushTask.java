// Stand-in for the vendor ad SDK: posts a push report. It goes to the report server set in `server` (the path of the
// given URL on that server), never to the host the URL names; with no server set nothing is sent.
package ad.nativerender;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class PushTask implements Runnable {
    /** Base URL of the report server, e.g. http://127.0.0.1:8080 (a setting). */
    public static volatile String server;

    public final EventReporter reporter;
    public final String url;
    public final String body;

    public PushTask(EventReporter reporter, String url, String body) {
        this.reporter = reporter;
        this.url = url;
        this.body = body;
    }

    @Override
    public void run() {
        String base = server;
        if (base == null) return;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(base + new URL(url).getPath()).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            Log.i("PushTask", "push report: " + conn.getResponseCode());
            conn.disconnect();
        } catch (Exception e) {
            Log.w("PushTask", "push report failed", e);
        }
    }
}
