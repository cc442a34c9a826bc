/*
 * Builds the game unlock page. Each createFragment call tracks an event for the current flow, then
 * returns an UnlockAdFragment for the ad slot named game_mfzs, which reports its events through a
 * GameEventConsumer bound to the same FlowState. configure sets up the hosting dialog as centred,
 * padded on all sides and cancelable.
 */
package app.unlock.fragment;

import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.common.lib.kit.screen.unlock.Paddings;
import com.lockscreen.main.reward.callback.RewardCallback;
import app.common.lib.util.stat.Analytics;
import com.lockscreen.main.stats.model.flow.FlowState;
import com.lockscreen.main.stats.model.flow.style.HsItem;
import dialog.DialogBuilder;
import com.lockscreen.main.ui.screen.unlock.FragmentFactory;
import com.lockscreen.main.ui.screen.unlock.params.FlowStateProvider;

import kotlin.jvm.internal.Intrinsics;

public final class GameFragmentProvider implements FragmentFactory {

    public final FlowStateProvider params;

    public GameFragmentProvider(FlowStateProvider params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    @Override
    public Fragment createFragment(HsItem lkStyle, RewardCallback rcb) {
        Intrinsics.checkNotNullParameter(lkStyle, "lkStyle");
        Intrinsics.checkNotNullParameter(rcb, "rcb");

        // One FlowState is fetched per call and shared by the tracked event and the consumer, so
        // both carry the same id.
        FlowState flowState = params.get();
        // The event name comes from the same downward XOR walk used in GameEventConsumer, with
        // byte 0 XORed with a space at the end.
        byte[] bytes = {98, 61, 77, 34, 82, 39, 87, 8, 101, 10, 100, 1, 120, 39, 75, 36, 64, 41, 71, 32};
        for (int i = 19; ; ) {
            if (i < 1) {
                bytes[0] = ((byte) (bytes[0] ^ ' '));
                String eventName = new String(bytes, kotlin.text.Charsets.UTF_8);
                Analytics.track(eventName, flowState.id());
                return UnlockAdFragment.FACTORY.newInstance("game_mfzs", new GameEventConsumer(flowState));
            }

            bytes[i] = ((byte) (bytes[i] ^ bytes[(i - 1)]));
            i -= 1;
        }
    }

    @Override
    public void configure(DialogBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Gravity.CENTER places the dialog in the middle, and each side gets the same DEFAULT
        // padding in pixels.
        builder.gravity = Gravity.CENTER;
        builder.setPadding(
                Paddings.DEFAULT.pixels(),
                Paddings.DEFAULT.pixels(),
                Paddings.DEFAULT.pixels(),
                Paddings.DEFAULT.pixels()
        );
        builder.cancelable = true;
    }

    static {
        byte[] bytes = {49, 84, 48, 96, 1, 98, 9, 72, 44, 127, 11, 114, 30, 123};
        for (int i = bytes.length - 1; i >= 1; i--) {
            bytes[i] = ((byte) (bytes[i] ^ bytes[(i - 1)]));
        }
        bytes[0] = ((byte) (bytes[0] ^ 99));
        new String(bytes, kotlin.text.Charsets.UTF_8);
    }
}
