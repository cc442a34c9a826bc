/*
 * Drives native-ad clicks end to end against a local HttpServer. A View whose click listener is a
 * SceneController is clicked, then the test checks the activity intent Robolectric recorded, the
 * requests the server logged and the callback events. Other tests cover the APK download and its
 * progress poller, ReportClient's config fetch and track report, the landing page's URL
 * interception and small helpers. After each test the server is stopped, the two singletons are
 * set back to null and adConfigUrl is restored, so no test inherits another's state.
 */
package app.nativead.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.qapp.appunion.sdk.newapi.NativeData;
import com.qapp.appunion.sdk.newapi.icon.IconDrawActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.base.common.support.env.config.settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ClickFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both lists are copy-on-write because the server's handler thread and background report
     * threads add to them while the test thread reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Binding port 0 on loopback gets a free port, and base is built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // /app.apk serves 20000 zero bytes so the download test can check the saved file's
            // length. Every other path echoes "ok" plus the path, which the config test sees as
            // "ok/config".
            byte[] body = path.equals("/app.apk") ? new byte[20000] : ("ok" + path).getBytes();
            // /fail answers 500 to drive the failure paths, and every other path answers 200.
            exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() throws Exception {
        server.stop(0);
        // Nulling the singletons makes the next test's getInstance and getDownloadManager build
        // fresh ones.
        ReportClient.instance = null;
        AdDownloadManager.downloadManager = null;
        // The config test points adConfigUrl at this test's server port, so it is put back here.
        AppSettings.get().put("adConfigUrl", "http://127.0.0.1/apiNative/v3");
    }

    /**
     * Each round runs pending main-looper tasks and then sleeps 10 ms, for up to 500 rounds (about
     * 5 s). This lets results that background threads post to the main thread arrive. Unlike a
     * plain wait, it asserts the condition at the end.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * clickReportPending is off so no report request is sent unless a test turns it on. The ad
     * object "ad" is the one whose hashCode the draw-activity test expects as an extra.
     */
    private NativeData ad(int action, String target) {
        NativeData nd = new NativeData(app);
        nd.clickAction = action;
        nd.target = target;
        nd.clickReportPending = false;
        nd.adObject = "ad";
        return nd;
    }

    /**
     * Clicks a fresh view and returns the next activity started on the application, or null when
     * the click started none.
     */
    private Intent click(NativeData nd) {
        View view = new View(app);
        view.setOnClickListener(new SceneController(nd));
        view.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Records each callback as "failed <message>" or "success <body>", which the config and report
     * tests match exactly.
     */
    private final ReportClient.ReportCallback recorder = new ReportClient.ReportCallback() {
        @Override
        public void onFailed(String str) {
            events.add("failed " + str);
        }

        @Override
        public void onSuccess(String str) {
            events.add("success " + str);
        }
    };

    private NativeAdListeners.DownloadListener downloads(List<String> log) {
        return new NativeAdListeners.DownloadListener() {
            public void onDownloadStart() { log.add("start"); }
            public void onDownloading(int progress) { log.add("progress"); }
            public void onDownloadFinish() { log.add("finish"); }
            public void onDownloadFailed(String message) { log.add("failed " + message); }
            public void onInstalled(String packageName) { log.add("installed"); }
        };
    }

    /** A click reports once to both URLs with the Base64 source, and every click acts. */
    @Test
    public void firstClickReportsOnceAndEachClickOpensThePage() throws Exception {
        NativeData nd = ad(2, "http://127.0.0.1/landing");
        // Only this test turns reporting on. Two clicks must still produce exactly two requests,
        // one to reportUrl and one to clickReportUrl, so only the first click reports.
        nd.clickReportPending = true;
        nd.adId = "7";
        nd.reportUrl = base + "/report";
        nd.clickReportUrl = base + "/track";
        nd.urlList.add("http://127.0.0.1/a?b=1");
        nd.clickListener = () -> events.add("click");

        assertEquals(nd.target, click(nd).getStringExtra("openUrl"));
        assertEquals(nd.target, click(nd).getStringExtra("openUrl"));
        // The requests go out in the background. After two arrive, the extra 100 ms gives any
        // duplicate time to show up before the count is checked again.
        until(() -> requests.size() == 2);
        Thread.sleep(100);
        assertEquals(2, requests.size());
        // clickListener runs on every click, so there are two "click" events although the report
        // went out once.
        assertEquals(Arrays.asList("click", "click"), events);
        String report = requests.stream().filter(r -> r.contains("/report")).findFirst().get();
        // pid is empty and t varies, so only the prefix and the suffix are checked. source is the
        // standard Base64 of the first urlList entry's bytes.
        assertTrue(report, report.startsWith("POST /report?id=7&pid=&t="));
        assertTrue(report.endsWith("&source=" + Base64.getEncoder().encodeToString(nd.urlList.get(0).getBytes())));
        assertTrue(requests.contains("POST /track"));
    }

    /** Each other click action takes its own way out. */
    @Test
    public void clickActions() throws Exception {
        // Actions 5 and 6 start a view intent whose data is the target.
        assertEquals("market://details", click(ad(5, "market://details")).getDataString());
        assertEquals("app://deep", click(ad(6, "app://deep")).getDataString());

        NativeData draw = ad(7, "http://127.0.0.1/draw");
        // Action 7 opens IconDrawActivity with openUrl, the ad object's hashCode as a string and
        // FLAG_ACTIVITY_NEW_TASK. Android requires that flag when starting an activity from the
        // application context, which is what the view was built with.
        Intent intent = click(draw);
        assertEquals(IconDrawActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(draw.target, intent.getStringExtra("openUrl"));
        assertEquals("ad".hashCode() + "", intent.getStringExtra("hashCode"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        NativeData json = ad(8, "http://127.0.0.1/web");
        // Action 8 reads appId as a JSON object of candidate URLs. While no activity handles any
        // candidate, the click opens the target as a page.
        json.appId = "{'a':'none://x','b':'app://y'}";
        assertEquals(json.target, click(json).getStringExtra("openUrl"));
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("app");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(
                new android.content.ComponentName(app, IconDrawActivity.class), filter);
        assertEquals("app://y", click(json).getDataString());
        // Action 4 also starts a view intent with the target as data.
        assertEquals("app://param", click(ad(4, "app://param")).getDataString());

        // Action 3 with target gh_1 starts no activity, both before and after appId is set to wx1.
        NativeData mini = ad(3, "gh_1");
        assertNull(click(mini));
        mini.appId = "wx1";
        assertNull(click(mini));
    }

    /** Click action 1: the first click downloads the APK into the app's files, later ones only toast. */
    @Test
    public void installActionDownloadsOnceOrLaunches() throws Exception {
        List<String> log = new CopyOnWriteArrayList<>();
        NativeData nd = ad(1, "com.example.game");
        nd.appPackage = base + "/app.apk";
        nd.downloadListener = downloads(log);
        // downloadStatus starts at 1 and must read 0 once the download finishes.
        nd.downloadStatus = 1;
        // The first click starts no activity. The download runs in the background and reports
        // start first, then progress, then finish.
        assertNull(click(nd));
        until(() -> log.contains("finish"));
        assertEquals("start", log.get(0));
        assertTrue(log.contains("progress"));
        assertEquals(0, nd.downloadStatus);
        // The whole 20000-byte body is saved as download/app.apk in the app's files directory.
        assertEquals(20000, new File(app.getFilesDir(), "download/app.apk").length());
        // Clicking the same ad again only shows the "下载中" toast, and the request count stays at 1.
        click(nd);
        assertEquals("下载中", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests.size());

        NativeData broken = ad(1, "com.example.game");
        broken.appPackage = base + "/fail";
        broken.downloadListener = downloads(log);
        click(broken);
        // A 500 answer fails the download with the message "HTTP 500".
        until(() -> log.contains("failed HTTP 500"));

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        // Once the package is installed, a click with launchUrl set starts a view intent for
        // launchUrl instead of downloading.
        shadowOf(app.getPackageManager()).installPackage(info);
        nd.launchUrl = "game://open";
        assertEquals("game://open", click(nd).getDataString());
    }

    /** The poller passes progress on, and at 100 sets the install text, finishes and stops. */
    @Test
    public void progressPollFinishesAtHundred() throws Exception {
        List<String> log = new CopyOnWriteArrayList<>();
        NativeData nd = ad(1, "p");
        nd.downloadListener = downloads(log);
        // The poll task reads the DownloadState stored under key "t", and the test changes its
        // progress directly.
        DownloadState state = new DownloadState();
        state.progress = 40;
        AdDownloadManager manager = AdDownloadManager.getDownloadManager();
        manager.states.put("t", state);
        Timer timer = new Timer();
        // The task runs at once and then every 50 ms on the timer's thread.
        timer.schedule(new ProgressPollTask(manager, new NativeData.ProgressObserver(nd), "t"), 0, 50);
        until(() -> log.contains("progress"));
        state.progress = 100;
        until(() -> log.contains("finish"));
        // Waiting one more period and idling the looper gives a second tick the chance to act. A
        // single "finish" afterwards shows the task stops itself at 100.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        timer.cancel();
        assertEquals("点击安装", nd.actionText);
        assertEquals(1, log.stream().filter("finish"::equals).count());
    }

    /** The config fetch reads its URL from the settings; any answer but 200 fails. */
    @Test
    public void configFetchAndNon200Fail() throws Exception {
        AppSettings.get().put("adConfigUrl", base + "/config");
        // run() is called on the test thread. It POSTs to adConfigUrl with the value as a query
        // parameter, and the callback arrives later.
        new ConfigFetchTask(ReportClient.getInstance(), "abcd", recorder).run();
        until(() -> events.contains("success ok/config"));
        assertEquals("POST /config?value=abcd", requests.get(0));

        AppSettings.get().put("adConfigUrl", base + "/fail");
        new ConfigFetchTask(ReportClient.getInstance(), "abcd", recorder).run();
        // One success plus a failed config fetch and a failed track report make three events, and
        // each failure carries its own message.
        ReportClient.getInstance().reportTrack(app, base + "/fail", recorder);
        until(() -> events.size() == 3);
        assertTrue(events.contains("failed 请求数据失败,网络无响应"));
        assertTrue(events.contains("failed 上报失败,网络无响应"));
    }

    /** With no network the report fails once and is not sent. */
    @Test
    public void reportWithoutNetworkFailsOnce() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the client sees no connection. The report fails at once with
        // its message and sends no request. The 200 ms wait and idle give a late second callback a
        // chance to appear.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ReportClient.getInstance().reportTrack(app, base + "/track", recorder);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed 网络不可用"), events);
        assertTrue(requests.isEmpty());
    }

    /** Web links stay in the WebView, other schemes go to the system. */
    @Test
    public void landingPageSendsOtherSchemesOut() {
        UrlInterceptClient client = new UrlInterceptClient(new NativeData(app));
        WebView web = new WebView(app);
        // An http(s) URL returns false, so the WebView loads it itself and no activity starts. Any
        // other scheme returns true and starts a view intent with FLAG_ACTIVITY_NEW_TASK.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://127.0.0.1/page"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://dl/business"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("weixin://dl/business", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** Base64 with each padding length and high bytes; the toast and load-result tasks. */
    @Test
    public void helpers() {
        // The high bytes 0xff, 0x80 and 0xfe test that byte sign does not leak into the output.
        // Lengths 0 to 5 cover every length mod 3, and so every padding case (0, 2 or 1 '=').
        byte[] bytes = {(byte) 0xff, (byte) 0x80, 0x7f, 0x01, (byte) 0xfe};
        for (int n = 0; n <= bytes.length; n++) {
            byte[] part = Arrays.copyOf(bytes, n);
            assertEquals(Base64.getEncoder().encodeToString(part), Base64Util.encode(part));
        }
        // Running a ToastTask directly shows its text as the latest toast.
        new ToastTask(app, "hi").run();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        NativeAdListeners owner = new NativeAdListeners();
        owner.loadResult = new ArrayList<>();
        List<Object> got = new ArrayList<>();
        // LoadSuccessTask must hand the owner's own loadResult list, the same instance, to the
        // consumer.
        new LoadSuccessTask(owner, got::add).run();
        assertTrue(got.get(0) == owner.loadResult);
    }
}
