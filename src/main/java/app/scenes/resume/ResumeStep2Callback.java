/*
 * Completion callback for the scene-ad resume step. Invoked with a Boolean, it logs that value
 * through the controller of resumeAction's fragment, then resumes cont with TRUE whatever the
 * value was, so the waiting step always continues.
 */
package app.scenes.resume;

import com.vellafen.openlib.ui.scenes.ScenesFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class ResumeStep2Callback extends Lambda implements Function1 {

    public final Continuation cont;
    public final ScenesResumeAction resumeAction;

    public ResumeStep2Callback(ScenesResumeAction scenesResumeAction, Continuation cont) {
        super(1);
        this.resumeAction = scenesResumeAction;
        this.cont = cont;
    }

    @Override
    public Object invoke(Object o) {
        // A non-Boolean argument fails this cast, and a null fails when unboxed.
        boolean result = (Boolean) o;
        ScenesFragment.getController(this.resumeAction.fragment).getLogger().log("resumedContStep2: result:" + result);
        this.cont.resumeWith(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
