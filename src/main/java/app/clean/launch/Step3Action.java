/*
 * Mirrors the step-1 action for step 3 of the clean flow. It preloads the ad named by step index 4
 * of the model's flow path. When the flow does not pass step 3, it resumes the continuation with
 * true; otherwise it switches to the step-three page and adds a CleanAfterAdFragment whose
 * confirmation is routed through CleanAfterConfirmCallback to a Step3FragmentRemover holding the
 * continuation.
 */
package app.clean.launch;

import com.vellafen.openlib.ui.scenes.clean.CleanFragment;

import androidx.fragment.app.FragmentManager;

import app.clean.launch.after.CleanAfterAdFragment;
import app.ads.sdk.core.manager.AdManager;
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

public final class Step3Action extends Lambda implements Function1 {
    public final CleanFragment fragment;
    public final FlowPath flow;

    public Step3Action(CleanFragment cleanFragment, FlowPath flowPath) {
        super(1);
        this.fragment = cleanFragment;
        this.flow = flowPath;
    }

    @Override
    public Object invoke(Object obj) {
        Continuation cont = (Continuation) obj;
        FlowPath flowPath = CleanFragment.getModel(this.fragment).flowPath;
        // Throws UninitializedPropertyAccessException when the model's flowPath was never
        // assigned, before any preload or fragment work happens.
        if (flowPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowPath");
            throw null;
        }
        String stepName = TextUtil.asText(flowPath.getStep(4));
        AdManager.getInstance().preload(stepName);
        // The pass check uses the FlowPath given to the constructor, while the preload above used
        // the model's flowPath.
        if (!this.flow.isPass(3)) {
            this.fragment.getNavigator().getLogger().warn("not pass step3");
            cont.resumeWith(Boolean.TRUE);
        } else {
            this.fragment.getNavigator().setPage(CleanPages.stepThreePage());
            CleanNavigator navigator = this.fragment.getNavigator();
            FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
            int containerLayout = R.id.container_layout;
            Step3FragmentRemover remover = new Step3FragmentRemover(this, cont);
            Logger logger = navigator.getLogger();
            byte[] bs = {116, 28, 115, 4, 71, 43, 78, 47, 65, 0, 110, 7, 106, 80, 112, -106, 14, -80, 87, -13, 73, -81,
                    23, -110, 117, -27, 99, -124, 63, -84, 74, -44, 72, -95, 0, -75};
            // decode the message bytes in place
            int i;
            // Decodes from index 35 down so each byte is XORed with its still-encoded left
            // neighbour; bs[0] gets the fixed key afterwards.
            for (int i1 = 35; i1 >= 1; i1 = i) {
                byte b = bs[i1];
                i = i1 - 1;
                bs[i1] = (byte) (b ^ bs[i]);
            }
            bs[0] = (byte) ((byte) 7 ^ bs[0]);
            logger.log(new String(bs, Charsets.UTF_8));
            CleanAfterAdFragment cleanAfterAdFragment = new CleanAfterAdFragment();
            // Assigned before the fragment is added, linking the new fragment to the remover that
            // holds cont, which stays suspended until then.
            cleanAfterAdFragment.pendingConfirm = new CleanAfterConfirmCallback(cleanAfterAdFragment, remover);
            FragmentUtil.addWithDefaults(FragmentUtil.INSTANCE, fragmentManager, cleanAfterAdFragment, containerLayout, null, 8);
        }
        return Unit.INSTANCE;
    }
}
