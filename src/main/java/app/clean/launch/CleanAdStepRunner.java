/*
 * Runs the ad step of the clean flow. When the flow does not pass step 4 it skips to the next
 * step; otherwise it records the ad step name and sets a scene. If the ad for step 4's path is not
 * ready, it finishes at once; if it is ready, it shows an AdDialog for that path. Both routes end
 * in CleanFragment.finishAdStep through one AdFinishedBlock, called directly or through
 * AdResultCallback.
 */
package app.clean.launch;

import com.vellafen.openlib.ui.scenes.clean.CleanFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import app.base.core.text.constant.AdTexts;
import app.core.ui.scenes.dialog.AdDialog;
import app.lib.common.TextUtil;
import app.track.core.event.flow.path.FlowPath;

public final class CleanAdStepRunner implements Runnable {

    public final CleanFragment fragment;
    public final FlowPath flow;

    public CleanAdStepRunner(CleanFragment fragment, FlowPath flow) {
        this.fragment = fragment;
        this.flow = flow;
    }

    @Override
    public final void run() {
        // 流程中没有第 4 步时直接进入下一步
        if (!flow.isPass(4)) {
            // Notes the skip on the model state, then returns after nextStep, so neither the step
            // name nor a scene is set.
            CleanFragment.getModel(fragment).getState().note("not pass step4");
            fragment.nextStep();
            return;
        }
        CleanFragment.getModel(fragment).setCurrentStep(AdTexts.adStepName());
        final CleanViewModel viewModel = fragment.getCleanViewModel();

        final FragmentActivity activity = fragment.requireActivity();
        final FragmentManager fragmentManager = fragment.getChildFragmentManager();

        // 广告流程结束后的回调
        final class AdFinishedBlock extends Lambda implements Function1 {
            AdFinishedBlock() {
                super(1);
            }

            @Override
            public Object invoke(Object success) {
                CleanFragment.finishAdStep(fragment);
                return Unit.INSTANCE;
            }
        }
        // The callback ignores its argument, so any result passed to it, from either route,
        // finishes the step.
        final AdFinishedBlock block = new AdFinishedBlock();

        // Read from the view model's flowPath rather than the flow field; the same path also goes
        // into the dialog tag.
        final String adPath = TextUtil.asText(viewModel.flowPath.getStep(4));
        // 运行时解码字符串
        byte[] bytes = {-49, -89, -56, -65, -4, -112, -11, -108, -6, -88, -51, -66, -53, -89, -45, -110, -10, -52,
                -20, 10, -110, 44, -53, 111, -43, 51, -117, 14, -23, 121, -1, 24, -93, 48, -42, 72, -44, -12, -107,
                -15, -65, -34, -77, -42};
        // Walks backwards so each byte is XORed with its predecessor's still-encoded value; the
        // first byte then takes a fixed key.
        for (int i = bytes.length - 1; i >= 1; i--) {
            bytes[i] ^= bytes[i - 1];
        }
        bytes[0] ^= (byte) 188;
        viewModel.getState().setScene(new String(bytes, Charsets.UTF_8));
        // When no ad is ready, a second scene replaces the first and the step ends immediately
        // without any dialog.
        if (!viewModel.isAdReady(activity, adPath)) {
            byte[] failBytes = {-17, -121, -24, -97, -36, -80, -43, -76, -38, -120, -19, -98, -21, -121, -13, -78,
                    -42, -20, -52, 42, -74, 28, -5, 71, -44, 49, -100, 4, -31, 68, -7, -43, 49, -119, 4, -31, 107,
                    -53, 35, -98, 35, -58, 119, -30, 5, -95, 27};
            for (int i = failBytes.length - 1; i >= 1; i--) {
                failBytes[i] ^= failBytes[i - 1];
            }
            failBytes[0] ^= (byte) 156;
            viewModel.getState().setScene(new String(failBytes, Charsets.UTF_8));
            block.invoke(Boolean.TRUE);
            return;
        }
        // The tag joins the dialog tag and the ad path, so each path gets its own tag in the child
        // fragment manager.
        AdDialog.Factory.newInstance(
                AdDialog.FACTORY,
                adPath,
                false,
                new AdResultCallback<>(viewModel, block),
                2
        ).show(fragmentManager, AdTexts.adDialogTag() + "#" + adPath);
    }
}
