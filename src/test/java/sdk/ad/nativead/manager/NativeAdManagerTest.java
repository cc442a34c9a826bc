/*
 * Tests NativeAdManager under Robolectric together with the ADManager, ADNative and NativeRenderer
 * singletons it works through. One test serves a generated PNG from a local HttpServer and loads a
 * JSON ad that points at it. It then opens, measures and closes that ad, and checks that a second
 * open fails. The other tests check the toast for an ad placed below the screen, and that an
 * activity's layer goes away with the activity.
 */
package sdk.ad.nativead.manager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.vimedia.ad.common.ADManager;
import com.vimedia.core.kinetic.jni.ADNative;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import ad.nativerender.AdError;
import ad.nativerender.AdItem;
import ad.nativerender.Status;
import sdk.ad.nativead.render.NativeRenderer;
import sdk.ad.res.view.ids.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {
    private HttpServer server;

    @After
    public void tearDown() {
        // Only the first test creates a server, so it is null in the others; stop(0) ends it
        // without waiting for open exchanges.
        if (server != null) server.stop(0);
        // The singletons keep their maps and fields from one test to the next, so the ads,
        // listeners, items and activity references a test set are dropped here.
        ADManager.getInstance().ads.clear();
        ADManager.getInstance().listeners.clear();
        NativeAdManager.getInstance().adItems.clear();
        NativeAdManager.getInstance().activity = null;
        NativeAdManager.getInstance().application = null;
    }

    @Test
    public void msgAdIsPlacedInTheActivityAndClosed() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 RGB image encoded as PNG; its bytes are the ad's only image.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which the ad JSON reads back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // what the SDK dispatcher sets from the activity's lifecycle
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdManager manager = NativeAdManager.getInstance();
        manager.activity = activity;
        manager.application = activity.getApplication();
        // the game side listens, which has the SDK load the ad's images
        ADManager.getInstance().listeners.add(new ADManager.Listener() {
            public void onAdLoaded(AdItem item) {}
            public void onOpenResult(AdItem item, Status status, AdError error) {}
            public void onAdClicked(AdItem item) {}
            public void onStatusChanged(AdItem item, int status) {}
        });
        // Width 300 with height "0" leaves the height for the manager to work out; the single
        // image URL points at this test's server.
        ADManager.getInstance().ads.put("msg_pos", "{\"type\":\"msg\",\"openType\":\"msg\",\"agent\":\"gdt\",\"title\":\"Wind\","
                + "\"width\":\"300\",\"height\":\"0\",\"x\":\"10\",\"y\":\"20\",\"images\":[\"http://127.0.0.1:"
                + server.getAddress().getPort() + "/ad.png\"]}");
        ADManager.getInstance().loadAD("msg_pos");
        shadowOf(getMainLooper()).idle();
        AdItem item = ADManager.getInstance().getAdItem("msg_pos");
        // The image is fetched off the main thread and its result posted to the main looper, so
        // this sleeps and idles the looper until the item has bitmaps, at most 100 rounds of 50
        // ms, about five seconds.
        for (int i = 0; i < 100 && !NativeRenderer.getInstance().bitmapCache.containsKey(item); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }

        assertTrue(manager.openAd(item, null));
        View view = activity.findViewById(ResourceIds.dn_id_msg_Bottom);
        // height 0 means a 16:9 box
        assertEquals(168, view.getLayoutParams().height);
        assertEquals("168", item.getValue("height"));
        assertTrue(ADNative.isAdOpen("msg_pos"));

        ((com.vimedia.ad.nat.NativeMsgView) view).close.performClick();
        shadowOf(getMainLooper()).idle();
        // After the close click and an idle, the item's status code, the native open flag and the
        // view's presence in the activity are all checked.
        assertEquals(8, item.statusCode);
        assertFalse(ADNative.isAdOpen("msg_pos"));
        assertEquals(null, activity.findViewById(ResourceIds.dn_id_msg_Bottom));
        // the load served one open: another needs a fresh load
        assertFalse(manager.openAd(item, null));
    }

    @Test
    public void msgAdBelowTheScreenIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdManager manager = NativeAdManager.getInstance();
        manager.activity = activity;
        manager.application = activity.getApplication();
        ADManager.getInstance().ads.put("model_pos", "{\"type\":\"msg\",\"openType\":\"msg\",\"agent\":\"gdt\","
                + "\"renderType\":\"model\",\"width\":\"300\",\"height\":\"300\",\"x\":\"0\",\"y\":\"5000\"}");
        ADManager.getInstance().loadAD("model_pos");
        shadowOf(getMainLooper()).idle();
        // openAd still answers true for a y of 5000; the test sees the refusal only through the
        // toast text.
        assertTrue(manager.openAd(ADManager.getInstance().getAdItem("model_pos"), null));
        assertEquals("y值大于屏幕高", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void layersGoWithTheirActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        NativeAdManager manager = NativeAdManager.getInstance();
        manager.activity = controller.get();
        manager.getLayer("msg");
        // Layers are keyed by the decimal string of the activity's hashCode, so the test builds
        // the same key to look one up.
        String key = "" + controller.get().hashCode();
        assertTrue(manager.frameLayouts.containsKey(key));
        // Once the controller has run pause, stop and destroy, the entry for that activity must be
        // gone.
        controller.pause().stop().destroy();
        assertFalse(manager.frameLayouts.containsKey(key));
    }
}
