/*
 * Runs the scene-ad stage of a resume flow, taking the coroutine Continuation as its single
 * argument. The controller's sceneEntity must already be set, or an
 * UninitializedPropertyAccessException is thrown. With an ad name present, the step marks a new
 * stage, formats the name into adKey and logs it. It then either resumes at once through
 * step2Callback or hands that same callback to the ad dialog, whose event logger and result
 * consumer both wrap it.
 */
package app.scenes.resume;

import app.base.common.core.log.scene.SceneContainer;
import app.strings.StringDecoder;
import app.core.ui.scenes.dialog.AdDialog;
import app.core.util.AdNames;
import com.vellafen.openlib.ui.scenes.ScenesFragment;
import io.reactivex.rxjava3.internal.functions.Functions;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Resume step for the scene ad. With no ad name, or when canShowAd refuses, cont is resumed with
 * TRUE at once. Otherwise the dialog callbacks receive ResumeStep2Callback, which resumes cont.
 */
public final class ScenesResumeAction extends Lambda implements Function1 {

    public final ScenesFragment fragment;

    public ScenesResumeAction(ScenesFragment scenesFragment) {
        super(1);
        this.fragment = scenesFragment;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a Continuation, or the cast fails, and checkNotNullParameter
        // rejects null.
        Continuation cont = (Continuation) o;
        Intrinsics.checkNotNullParameter(cont, "cont");
        SceneEntity sceneEntity = ScenesFragment.getController(this.fragment).sceneEntity;
        // A null entity means the controller's property was never set. The helper throws, so the
        // throw null after it is never reached.
        if (sceneEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
            throw null;
        }
        // Only a non-empty ad name enters the ad path. An empty name goes to the else branch
        // below.
        if (sceneEntity.adInfo.adName.length() > 0) {
            // The stage is updated before canShowAd runs, so it changes even when no dialog is
            // shown.
            ScenesFragment.getController(this.fragment).updateStage(StringDecoder.INSTANCE.decodeString80());
            SceneController controller = ScenesFragment.getController(this.fragment);
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            ResumeStep2Callback step2Callback = new ResumeStep2Callback(this, cont);
            Objects.requireNonNull(controller);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(childFragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(step2Callback, "block");
            // The entity is read again from the controller and checked the same way before its ad
            // name is formatted.
            SceneEntity sceneEntity2 = controller.sceneEntity;
            if (sceneEntity2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scenesEntity");
                throw null;
            }
            // adKey, not the raw adName, is what gets logged, passed to canShowAd, and used both
            // for the dialog and in its result tag.
            String adKey = AdNames.formatAdName(sceneEntity2.adInfo.adName);
            SceneContainer.Logger logger = controller.getLogger();
            StringBuilder builder = new StringBuilder();
            byte[] prefixBytes = {-63, -87, -58, -79, -13, -106, -16, -97, -19, -120, -55, -83, -105, -73, -42, -78, -4, -99, -16, -107};
            // each byte is XOR-chained to the one before it; undo from the last byte down
            for (int index = prefixBytes.length - 1; index >= 1; index--) {
                prefixBytes[index] = (byte) (prefixBytes[index] ^ prefixBytes[index - 1]);
            }
            // The first byte has no earlier byte to chain from, so it is unmasked with a fixed key
            // instead.
            prefixBytes[0] = (byte) (prefixBytes[0] ^ (byte) 178);
            // The decoded prefix and adKey are logged together, before canShowAd decides whether a
            // dialog appears.
            logger.log(builder.append(new String(prefixBytes, kotlin.text.Charsets.UTF_8)).append(adKey).toString());
            // When canShowAd returns false, no dialog is created and the step finishes right here.
            if (!controller.canShowAd(activity, adKey)) {
                SceneContainer.Logger messageLogger = controller.getLogger();
                byte[] messageBytes = {-119, -31, -114, -7, -69, -34, -72, -41, -91, -64, -127, -27, -33, -1, 26, -93, 28, -7, 104, -30, 4, -104, 50, -43, 105, -6, 31, -78, 42, -49, 106, -41, -5, 31, -89, 42, -49, 69, -27, 13, -80, 13, -24, 89, -52, 43, -113, 53};
                for (int index = messageBytes.length - 1; index >= 1; index--) {
                    messageBytes[index] = (byte) (messageBytes[index] ^ messageBytes[index - 1]);
                }
                messageBytes[0] = (byte) (messageBytes[0] ^ (byte) 250);
                messageLogger.log(new String(messageBytes, kotlin.text.Charsets.UTF_8));
                // Goes through step2Callback instead of cont directly, so this branch logs a
                // result the same way as the dialog path.
                step2Callback.invoke(Boolean.TRUE);
            } else {
                // The result tag is the decoded prefix, then '#', then adKey. Both the ad-event and
                // the result callback wrap the same step2Callback.
                AdDialog.Factory.newInstance(AdDialog.FACTORY, adKey, false, new SceneAdEventLogger<>(controller, step2Callback), 2).showForResult(childFragmentManager, StringDecoder.INSTANCE.decodeString101() + '#' + adKey).subscribe(new AdDialogResultConsumer<>(step2Callback), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            }
        } else {
            // With no ad name, the step logs its skip and resumes cont with TRUE itself, without
            // going through step2Callback.
            ScenesFragment.getController(this.fragment).getLogger().log("resumedContStep2: 不支持场景2");
            cont.resumeWith(Boolean.TRUE);
        }
        // The Unit return carries nothing. The step's outcome reaches the caller only through
        // cont.
        return Unit.INSTANCE;
    }
}
