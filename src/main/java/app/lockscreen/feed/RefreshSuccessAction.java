/*
 * Runs in the background after LockScreenFeedReporter.onRefreshSuccess, storing the time of each
 * refresh in preferences. It logs an event when two refreshes come less than three seconds apart.
 * create builds a fresh instance for each run, and invoke runs its body once with Unit.
 */
package app.lockscreen.feed;

import app.common.lib.util.stat.Analytics;
import com.base.sdk.core.storage.local.prefs.PrefsStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

@DebugMetadata(c = "com.tz.gg.zz.nfs.LockScreeFeedAnalyse$onRefreshSuccess$1", f = "NewsFeedContract.kt", l = {}, m = "invokeSuspend")
public final class RefreshSuccessAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public RefreshSuccessAction(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new RefreshSuccessAction(completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RefreshSuccessAction) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failure result, before any time is read or stored.
        ResultKt.throwOnFailure(obj);
        long now = System.currentTimeMillis();
        // The previous time is read before the new one is stored. With no stored value it defaults
        // to 0, so the gap is huge and nothing is logged.
        long lastShow = PrefsStore.getLong("time:lastlockscreen", 0L);
        PrefsStore.putLong("time:lastlockscreen", now);
        // Lock screen refreshed again within three seconds of the previous one
        if (Math.abs(now - lastShow) < 3000L) {
            byte[] buffer = {82, 13, 97, 14, 109, 6, 89, 55, 82, 37, 86, 9, 122, 18, 125, 10, 85, 38, 83, 48, 83, 54, 69, 54, 105, 13, 120, 8};
            for (int i = buffer.length - 1; i >= 1; i--) {
                buffer[i] ^= buffer[i - 1];
            }
            buffer[0] ^= (byte) 16;
            Analytics.INSTANCE.logEvent(new String(buffer, Charsets.UTF_8));
        }
        return Unit.INSTANCE;
    }
}
