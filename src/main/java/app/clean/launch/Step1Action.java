/*
 * Runs the first step of the clean flow as an action that takes a Continuation. It preloads the ad
 * for the step at index 2 of the model's flow path. When the flow does not pass step 1, it skips
 * the step by resuming with true; otherwise it shows a Step1AdFragment in the container layout and
 * leaves the continuation suspended. The continuation resumes when the ad fragment reports a
 * result through FlagCallback into FragmentRemover, which also removes that fragment.
 */
package app.clean.launch;

import com.vellafen.openlib.ui.scenes.clean.CleanFragment;

import androidx.fragment.app.FragmentManager;

import app.clean.launch.ad.Step1AdFragment;
import app.lib.base.R;
import app.lib.base.util.FragmentUtil;
import app.lib.common.TextUtil;
import app.scene.core.base.log.impl.simple.Logger;
import app.scene.core.page.clean.CleanPages;
import app.track.core.event.flow.path.FlowPath;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class Step1Action extends Lambda implements Function1 {
    public final CleanFragment fragment;
    public final FlowPath flow;

    public Step1Action(CleanFragment cleanFragment, FlowPath flowPath) {
        super(1);
        this.fragment = cleanFragment;
        this.flow = flowPath;
    }

    @Override
    public Object invoke(Object obj) {
        Continuation cont = (Continuation) obj;
        FlowPath flowPath = CleanFragment.getModel(this.fragment).flowPath;
        // flowPath is a late-initialized model property, so reading it before it is set throws
        // UninitializedPropertyAccessException.
        if (flowPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowPath");
            throw null;
        }
        String stepName = TextUtil.asText(flowPath.getStep(2));
        // Preloading runs before the branch, so the next step's ad is requested even when step 1
        // is skipped.
        app.ads.sdk.core.manager.AdManager.getInstance().preload(stepName);
        if (!this.flow.isPass(1)) {
            this.fragment.getNavigator().getLogger().warn("not pass step1");
            // Skipping counts as success: the caller receives true without any fragment being
            // shown.
            cont.resumeWith(Boolean.TRUE);
        } else {
            this.fragment.getNavigator().setPage(CleanPages.stepOnePage());
            CleanNavigator navigator = this.fragment.getNavigator();
            FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
            int containerLayout = R.id.container_layout;
            FragmentRemover remover = new FragmentRemover(this, cont);
            Logger logger = navigator.getLogger();
            byte[] bs = {71, 47, 64, 55, 121, 28, 107, 40, 68, 33, 64, 46, 71, 41, 78, 116, 84, -78, 42, -108, 115, -41,
                    109, -117, 51, -74, 81, -63, 71, -93, 27, -74, 95, -2, 75, -94, 63, -99};
            // decode the message bytes in place
            int i;
            // Same backwards chained XOR decode over 38 bytes, with the first byte keyed
            // separately.
            for (int i1 = 37; i1 >= 1; i1 = i) {
                byte b = bs[i1];
                i = i1 - 1;
                bs[i1] = (byte) (b ^ bs[i]);
            }
            bs[0] = (byte) ((byte) 52 ^ bs[0]);
            logger.log(new String(bs, Charsets.UTF_8));
            Step1AdFragment adFragment = new Step1AdFragment();
            // The Step1AdFragment's result reaches the remover through this callback, which resumes the
            // continuation.
            adFragment.callback = new FlagCallback(adFragment, remover);
            FragmentUtil.addWithDefaults(FragmentUtil.INSTANCE, fragmentManager, adFragment, containerLayout, null, 8);
        }
        return Unit.INSTANCE;
    }
}
