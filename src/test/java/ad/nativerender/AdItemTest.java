/*
 * Checks that AdItem.trackEvent both records a tracking event and sends a report over HTTP. A
 * local HttpServer on a free port receives the push through PushTask.server. A prefs file in the
 * app's files directory supplies the ad config that gives the splash position its sid.
 */
package ad.nativerender;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.vimedia.track.TrackManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import adsdk.core.base.util.singleton.SingletonFactory;
import sdk.ad.nativead.manager.NativeAdManager;

@RunWith(RobolectricTestRunner.class)
public class AdItemTest {
    private HttpServer server;

    /**
     * Resets every static the test set, so later tests start without the server URL, context or ad
     * config.
     */
    @After
    public void tearDown() {
        server.stop(0);
        PushTask.server = null;
        NativeAdManager.getInstance().context = null;
        ((ConfigManager) SingletonFactory.getInstance(ConfigManager.class)).adConfig = null;
        TrackManager.getInstance().events.clear();
    }

    @Test
    public void splashEventIsTrackedAndPushed() throws Exception {
        // Collects each request as its path, a space, then its body. The server thread adds to the
        // queue and the test polls it below.
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);
        // Port 0 lets the system choose a free port, which is read back from getAddress() below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        PushTask.server = "http://127.0.0.1:" + server.getAddress().getPort();
        Context context = RuntimeEnvironment.getApplication();
        NativeAdManager.getInstance().context = context;
        // Written before the call, so the config lookup can find sid s-42 for the splash item.
        try (FileWriter out = new FileWriter(new File(context.getFilesDir(), "VigamePrefs.xml"))) {
            out.write("<map><ConfigAD2>{\"enabled\":true,\"agents\":[{\"name\":\"GDT\",\"items\":"
                    + "[{\"name\":\"splash\",\"sid\":\"s-42\",\"type\":\"splash\"}]}]}</ConfigAD2></map>");
        }

        AdItem.trackEvent("gdt", AdItem.AdStatus.DEFAULT, "splash");

        assertTrue(TrackManager.getInstance().events.contains("dnwx_load_ad"));
        // The request may arrive after trackEvent returns, so the test waits up to ten seconds. If
        // it times out, body is null and the next line throws.
        String body = bodies.poll(10, TimeUnit.SECONDS);
        assertTrue(body, body.startsWith("/v4/pushads ") && body.contains("\"event_name\":\"report\"")
                && body.contains("\"ad_sid\":\"s-42\""));
    }
}
