/*
 * Opens WallpaperDetailFragment inside a plain FragmentActivity with two items: an image-only one
 * and a video one with a preview image. Both are served from a local HttpServer. The first test
 * clicks the unlock button, closes the rewarded ad configured under wallpaper_unlock, clicks again
 * to open the apply dialog, and waits until the shadow WallpaperManager holds a system bitmap. It
 * then steps right to the video item. The second test reaches the same item by smooth scrolling.
 * tearDown stops the server and clears the ad singletons.
 */
package com.mc.cpyr.module_wallpaper.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.ui.PlayerView;
import com.mc.cpyr.data.model.WallpaperItem;
import com.mc.cpyr.module_wallpaper.R;
import com.mc.cpyr.module_wallpaper.databinding.WallpaperFragmentDetailBinding;
import com.mc.cpyr.module_wallpaper.dialog.ImageApplyDialog;
import com.sun.net.httpserver.HttpServer;
import com.vimedia.ad.common.ADManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import ad.nativerender.SceneEntity;
import sdk.ad.nativead.manager.NativeAdManager;

/** The wallpaper detail page swipes, unlocks with a rewarded video and applies an image. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailFragmentTest {
    /**
     * These bytes are served for every path ending in .png. Flag 0 is Base64.DEFAULT.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        ADManager.getInstance().ads.clear();
        ADManager.getInstance().served.clear();
        SceneEntity.getInstance().listeners.clear();
        NativeAdManager.getInstance().adItems.clear();
    }

    private String serve() throws Exception {
        // Binding to loopback port 0 lets the system pick a free port, which serve() reads back
        // from getAddress() to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Paths ending in .png get the PNG bytes, and every other path, such as the .mp4, gets
            // 4096 zero bytes.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".png") ? PNG : new byte[4096];
            // The declared length equals the body length, so the response is sent with a fixed
            // length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WallpaperDetailFragment open(ArrayList<WallpaperItem> items) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallpaperDetailFragment page = new WallpaperDetailFragment();
        Bundle args = new Bundle();
        // Index 0 opens the page on the first item of the list.
        args.putInt("wp_image_index", 0);
        args.putParcelableArrayList("wp_image_show_list", items);
        page.setArguments(args);
        // commitNow adds the page synchronously into the activity's content view, and the idle
        // then runs any work it posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return page;
    }

    @Test
    public void swipesUnlocksAfterTheRewardAndAppliesAnImage() throws Exception {
        String base = serve();
        ArrayList<WallpaperItem> items = new ArrayList<>();
        items.add(new WallpaperItem("Lake", "1", base + "/lake.png", null));
        items.add(new WallpaperItem("Rain", "2", base + "/rain.mp4", base + "/rain.png"));
        // The rewarded video config must be in place before the unlock click asks for
        // wallpaper_unlock.
        ADManager.getInstance().ads.put("wallpaper_unlock", "{\"type\":\"video\",\"openType\":\"video\",\"agent\":\"gdt\",\"title\":\"Reward\"}");
        WallpaperDetailFragment page = open(items);
        WallpaperFragmentDetailBinding binding = (WallpaperFragmentDetailBinding) page.binding;
        assertEquals("Lake", binding.title.getText().toString());
        assertEquals("看视频解锁壁纸", binding.btnAdUnlock.getText().toString());

        // The first click shows the reward ad. Closing it switches the button label from "看视频解锁壁纸"
        // to "应用".
        binding.btnAdUnlock.performClick();
        idle();
        ADManager.getInstance().closeAD("wallpaper_unlock");
        idle();
        assertEquals("应用", binding.btnAdUnlock.getText().toString());

        // One second of looper time lets delayed main-thread work run before the second click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        binding.btnAdUnlock.performClick();
        idle();
        ImageApplyDialog dialog = null;
        // The dialog is found among the parent manager's fragments, and the last match is kept.
        for (Fragment f : page.getParentFragmentManager().getFragments()) {
            if (f instanceof ImageApplyDialog) dialog = (ImageApplyDialog) f;
        }
        assertNotNull(dialog);
        ((Button) ((ViewGroup) dialog.requireView()).getChildAt(0)).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // The wallpaper is set off the main thread, so this polls for up to 10 s, sleeping 20 ms
        // and idling the looper on each pass.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        binding.btnArrRight.performClick();
        idle();
        assertEquals("Rain", binding.title.getText().toString());
        // findViewByPosition(1) only works once the second item is laid out after the move.
        ViewGroup media = binding.imageRecycleView.getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.wall_paper_item_mediaContainer);
        assertTrue(media.getChildAt(0) instanceof PlayerView);
        // The player must play the .mp4 URL, not the item's .png preview.
        assertEquals(base + "/rain.mp4", ((PlayerView) media.getChildAt(0)).getPlayer().getMediaSource().uri.toString());
    }

    @Test
    public void aSwipeMovesTheTitleAndThePlayerToTheSettledPage() throws Exception {
        String base = serve();
        ArrayList<WallpaperItem> items = new ArrayList<>();
        items.add(new WallpaperItem("Lake", "1", base + "/lake.png", null));
        items.add(new WallpaperItem("Rain", "2", base + "/rain.mp4", base + "/rain.png"));
        WallpaperFragmentDetailBinding binding = (WallpaperFragmentDetailBinding) open(items).binding;
        binding.imageRecycleView.smoothScrollToPosition(1);
        // Two seconds of looper time let the smooth scroll settle before the title and player are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("Rain", binding.title.getText().toString());
        ViewGroup media = binding.imageRecycleView.getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.wall_paper_item_mediaContainer);
        assertTrue(media.getChildAt(0) instanceof PlayerView);
        assertEquals(base + "/rain.mp4", ((PlayerView) media.getChildAt(0)).getPlayer().getMediaSource().uri.toString());
    }
}
