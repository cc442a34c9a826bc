/*
 * Implements FeedCallback by turning each feed lifecycle callback into analytics events, and turns
 * refresh success and failure into a ReportStatus sent through ResultReporter. Each event name is
 * rebuilt from a byte array just before it is sent to Analytics. For category views and screen-on,
 * the same name is also passed to the current SceneContainer's track. Dismissal, category change
 * and refresh success each send a second event whose byte array is chosen by
 * FeatureToggle.isEnabled(). Refresh success also launches RefreshSuccessAction in the background,
 * which logs refreshes that come in quick succession.
 */
package app.lockscreen.feed;

import callback.FeedCallback;
import com.app.main.lock.control.SceneHolder;
import com.app.main.lock.control.result.ReportStatus;
import com.app.main.lock.control.result.ResultReporter;
import app.common.lib.util.stat.Analytics;
import com.app.main.stats.toggle.FeatureToggle;
import com.base.sdk.core.scene.view.holder.SceneContainer;
import com.util.common.FeedUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

// Event names are stored as XOR-chained bytes and decoded right before use.
public final class LockScreenFeedReporter implements FeedCallback {
    @Override
    public void onFeedLoaded(Object feed) {
        byte[] buffer = {-106, -55, -91, -54, -87, -62, -99, -13, -106, -31, -110, -51, -84, -56, -105, -28, -116, -29, -108};
        // The loop runs from the last index down, so each byte is XORed with its predecessor while
        // that predecessor still holds its stored value. Running upward would XOR with bytes
        // already restored and give different text.
        for (int i = buffer.length - 1; i >= 1; i--) {
            buffer[i] ^= buffer[i - 1];
        }
        // Index 0 has no predecessor, so it is restored on its own with a fixed key. Each array
        // has its own key, so an array and its constant must stay paired.
        buffer[0] ^= (byte) 212;
        // The feed is serialized with FeedUtil.toJson and sent as the event's data alongside the
        // name.
        Analytics.logEventWithData(new String(buffer, Charsets.UTF_8), FeedUtil.toJson(feed));
    }

    @Override
    public void onFeedDismissed() {
        byte[] buffer = {-38, -123, -23, -122, -27, -114, -47, -65, -38, -83, -34, -127, -14, -102, -11, -126, -35, -82, -38, -69, -55, -67};
        for (int i = buffer.length - 1; i >= 1; i--) {
            buffer[i] ^= buffer[i - 1];
        }
        buffer[0] ^= (byte) 152;
        Analytics.INSTANCE.logEvent(new String(buffer, Charsets.UTF_8));
        // The toggle is read on every call, so this second event can differ between calls. Both
        // branches reassign buffer, so the log below always sends the name restored by the branch
        // that ran.
        if (FeatureToggle.isEnabled()) {
            buffer = new byte[]{-104, -3, -102, -5, -104, -31, -66, -46, -67, -34, -75, -22, -124, -31, -106, -27, -70, -55, -95, -50, -71, -26, -107, -31, -128, -14, -122, -39, -73, -46, -91};
            for (int i = buffer.length - 1; i >= 1; i--) {
                buffer[i] ^= buffer[i - 1];
            }
            buffer[0] ^= (byte) 244;
        } else {
            buffer = new byte[]{43, 78, 41, 72, 43, 82, 13, 97, 14, 109, 6, 89, 55, 82, 37, 86, 9, 122, 18, 125, 10, 85, 38, 82, 51, 65, 53, 106, 5, 105, 13};
            for (int i = buffer.length - 1; i >= 1; i--) {
                buffer[i] ^= buffer[i - 1];
            }
            buffer[0] ^= (byte) 71;
        }
        Analytics.INSTANCE.logEvent(new String(buffer, Charsets.UTF_8));
    }

    @Override
    public void onFeedUpdated(Object feed) {
        byte[] buffer = {1, 94, 50, 93, 62, 85, 10, 100, 1, 118, 5, 90, 59, 95, 0, 99, 15, 102, 5, 110};
        for (int i = buffer.length - 1; i >= 1; i--) {
            buffer[i] ^= buffer[i - 1];
        }
        buffer[0] ^= (byte) 67;
        // Follows the same pattern as onFeedLoaded, with its own event name and the updated feed
        // serialized as JSON.
        Analytics.logEventWithData(new String(buffer, Charsets.UTF_8), FeedUtil.toJson(feed));
    }

    @Override
    public void onCategoryChanged(String cate) {
        // Throws if cate is null. The event names below are fixed arrays and do not include the
        // category.
        Intrinsics.checkNotNullParameter(cate, "cate");
        byte[] buffer = {102, 57, 85, 58, 89, 50, 109, 3, 102, 17, 98, 61, 78, 45, 95, 58, 95, 49, 110, 29, 117, 26, 109};
        for (int i = buffer.length - 1; i >= 1; i--) {
            buffer[i] ^= buffer[i - 1];
        }
        buffer[0] ^= (byte) 36;
        Analytics.INSTANCE.logEvent(new String(buffer, Charsets.UTF_8));
        // Same toggle split as in onFeedDismissed, with a different pair of arrays and keys.
        if (FeatureToggle.isEnabled()) {
            buffer = new byte[]{-79, -44, -77, -46, -79, -56, -105, -5, -108, -9, -100, -61, -83, -56, -65, -52, -109, -32, -125, -15, -108, -15, -97, -64, -77, -37, -76, -61, -100, -14, -105, -32};
            for (int i = buffer.length - 1; i >= 1; i--) {
                buffer[i] ^= buffer[i - 1];
            }
            buffer[0] ^= (byte) 221;
        } else {
            buffer = new byte[]{4, 97, 6, 103, 4, 125, 34, 78, 33, 66, 41, 118, 24, 125, 10, 121, 38, 85, 54, 68, 33, 68, 42, 117, 6, 110, 1, 118, 41, 70, 42, 78};
            for (int i = buffer.length - 1; i >= 1; i--) {
                buffer[i] ^= buffer[i - 1];
            }
            buffer[0] ^= (byte) 104;
        }
        Analytics.INSTANCE.logEvent(new String(buffer, Charsets.UTF_8));
    }

    @Override
    public void onCategoryViewed(String cate) {
        Intrinsics.checkNotNullParameter(cate, "cate");
        // The scene is fetched before anything is logged, and track is called on the returned
        // object directly.
        SceneContainer scene = SceneHolder.getScene();
        byte[] buffer = {126, 27, 124, 29, 126, 7, 88, 52, 91, 56, 83, 12, 98, 7, 112, 3, 92, 41, 71, 43, 68, 39, 76, 19, 112, 28, 117, 22, 125};
        for (int i = buffer.length - 1; i >= 1; i--) {
            buffer[i] ^= buffer[i - 1];
        }
        buffer[0] ^= (byte) 18;
        scene.track(new String(buffer, Charsets.UTF_8));
        // Restoring works in place, so buffer cannot be restored a second time. An identical copy
        // of the stored bytes is restored instead, so Analytics receives the same name that track
        // received.
        byte[] buffer2 = {126, 27, 124, 29, 126, 7, 88, 52, 91, 56, 83, 12, 98, 7, 112, 3, 92, 41, 71, 43, 68, 39, 76, 19, 112, 28, 117, 22, 125};
        for (int i = buffer2.length - 1; i >= 1; i--) {
            buffer2[i] ^= buffer2[i - 1];
        }
        buffer2[0] ^= (byte) 18;
        Analytics.INSTANCE.logEvent(new String(buffer2, Charsets.UTF_8));
    }

    @Override
    public void onScreenOn() {
        // Sends one event name to both the scene tracker and Analytics, using two identical arrays
        // for the reason given in onCategoryViewed.
        SceneContainer scene = SceneHolder.getScene();
        byte[] buffer = {-49, -86, -51, -84, -49, -74, -23, -123, -22, -119, -30, -67, -45, -74, -63, -78, -19, -124, -22, -116, -29, -68, -33, -77, -38, -71, -46};
        for (int i = buffer.length - 1; i >= 1; i--) {
            buffer[i] ^= buffer[i - 1];
        }
        buffer[0] ^= (byte) 163;
        scene.track(new String(buffer, Charsets.UTF_8));
        byte[] buffer2 = {-49, -86, -51, -84, -49, -74, -23, -123, -22, -119, -30, -67, -45, -74, -63, -78, -19, -124, -22, -116, -29, -68, -33, -77, -38, -71, -46};
        for (int i = buffer2.length - 1; i >= 1; i--) {
            buffer2[i] ^= buffer2[i - 1];
        }
        buffer2[0] ^= (byte) 163;
        Analytics.INSTANCE.logEvent(new String(buffer2, Charsets.UTF_8));
    }

    @Override
    public void onRefreshSuccess() {
        byte[] buffer = {-65, -32, -116, -29, -128, -21, -76, -38, -65, -56, -69, -28, -105, -1, -112, -25, -72, -53, -66, -35, -66, -37, -88, -37};
        for (int i = buffer.length - 1; i >= 1; i--) {
            buffer[i] ^= buffer[i - 1];
        }
        buffer[0] ^= (byte) 253;
        Analytics.INSTANCE.logEvent(new String(buffer, Charsets.UTF_8));
        // Launched on GlobalScope with default start, so the action runs asynchronously and may
        // finish after the events and the success report below.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshSuccessAction(null));
        if (FeatureToggle.isEnabled()) {
            buffer = new byte[]{-58, -93, -60, -91, -58, -65, -32, -116, -29, -128, -21, -76, -38, -65, -56, -69, -28, -105, -1, -112, -25, -72, -53, -66, -35, -66, -37, -88, -37, -124, -22, -113, -8};
            for (int i = buffer.length - 1; i >= 1; i--) {
                buffer[i] ^= buffer[i - 1];
            }
            buffer[0] ^= (byte) 170;
        } else {
            buffer = new byte[]{-114, -21, -116, -19, -114, -9, -88, -60, -85, -56, -93, -4, -110, -9, -128, -13, -84, -33, -73, -40, -81, -16, -125, -10, -107, -10, -109, -32, -109, -52, -93, -49, -85};
            for (int i = buffer.length - 1; i >= 1; i--) {
                buffer[i] ^= buffer[i - 1];
            }
            buffer[0] ^= (byte) 226;
        }
        Analytics.INSTANCE.logEvent(new String(buffer, Charsets.UTF_8));
        // The success status is reported last, after every event this callback sends.
        ResultReporter.report(ReportStatus.SUCCESS);
    }

    @Override
    public void onFeedFailed() {
        // A failure sends only the error status, with no analytics event.
        ResultReporter.report(ReportStatus.ERROR);
    }
}
