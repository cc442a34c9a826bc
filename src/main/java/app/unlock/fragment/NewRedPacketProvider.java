/*
 * Supplies the new red packet unlock page by routing to a fragment registered at
 * /desktop/newredpacket rather than building one itself. createFragment tracks two analytics
 * events for the current flow, logs the flow path under the ul scope, and passes the FlowState and
 * the config's close flag to the routed page as extras. configure gives the hosting dialog the
 * same centred, padded, cancelable setup as the game provider.
 */
package app.unlock.fragment;

import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import app.common.sdk.core.log.vlog.VLog;
import com.common.lib.kit.screen.unlock.Paddings;
import app.strings.StringDecoder;
import com.lockscreen.main.reward.callback.RewardCallback;
import app.common.lib.util.stat.Analytics;
import com.lockscreen.main.stats.model.flow.FlowState;
import com.lockscreen.main.stats.model.flow.style.HsItem;
import dialog.DialogBuilder;
import com.lockscreen.main.ui.screen.unlock.FragmentFactory;
import com.lockscreen.main.ui.screen.unlock.params.FlowStateProvider;

import kotlin.jvm.internal.Intrinsics;

public final class NewRedPacketProvider implements FragmentFactory {

    public final FlowStateProvider params;

    public NewRedPacketProvider(FlowStateProvider params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    @Override
    public Fragment createFragment(HsItem lkStyle, RewardCallback rcb) {
        Intrinsics.checkNotNullParameter(lkStyle, "lkStyle");
        Intrinsics.checkNotNullParameter(rcb, "rcb");

        // The same FlowState feeds both tracked events, the log line and the route extras.
        FlowState flowState = params.get();
        Analytics.track(StringDecoder.decodeString104(), flowState.id());
        VLog.Scoped log = VLog.scoped("ul");
        Intrinsics.checkNotNullExpressionValue(log, "VLog.scoped(TAG_UNLOCK)");
        StringBuilder sb = new StringBuilder();
        // The log message prefix is built from this table by the downward XOR walk, with byte 0
        // XORed with 0xF9 last.
        byte[] bytes = {-73, -46, -91, -9, -110, -10, -90, -57, -92, -49, -114, -22, -71, -51, -76, -40, -67, -121};
        for (int i = 17; ; ) {
            if (i < 1) {
                bytes[0] = ((byte) (bytes[0] ^ 0xF9));
                String decoded = new String(bytes, kotlin.text.Charsets.UTF_8);
                sb.append(decoded).append(" flowPath[");
                // prepare runs before path is read and before the same object is sent as the
                // wb:flowPath extra.
                flowState.prepare();
                sb.append(flowState.path).append(']');
                log.log(sb.toString());
                Analytics.track(StringDecoder.decodeString45(), flowState.id());

                // isClose comes from the provider's config and is handed to the routed page
                // unchanged.
                boolean isClose = params.config.isClose();
                ARouter router = ARouter.getInstance();
                Intrinsics.checkNotNullExpressionValue(router, "ARouter.getInstance()");
                Object object = router.build("/desktop/newredpacket")
                        .withSerializable("wb:flowPath", flowState)
                        .withBoolean("isClose", isClose)
                        .navigation();
                // Anything other than a Fragment, including null, becomes null here, so the throw
                // below names the route path in both cases.
                if (!(object instanceof Fragment)) {
                    object = null;
                }
                Fragment out = (Fragment) object;
                if (out != null) {
                    return out;
                } else {
                    throw new NullPointerException("fragment is null, check path[/desktop/newredpacket]");
                }
            }

            bytes[i] = ((byte) (bytes[i] ^ bytes[(i - 1)]));
            i -= 1;
        }
    }

    @Override
    public void configure(DialogBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.gravity = Gravity.CENTER;
        builder.setPadding(
                Paddings.DEFAULT.pixels(),
                Paddings.DEFAULT.pixels(),
                Paddings.DEFAULT.pixels(),
                Paddings.DEFAULT.pixels()
        );
        builder.cancelable = true;
    }
}
