/*
 * Completion callback for a fourth resume step. It logs the Boolean it receives through the
 * controller of parent's fragment, then resumes cont with TRUE, so the logged value never changes
 * what the continuation receives.
 */
package app.scenes.resume;

import com.vellafen.openlib.ui.scenes.ScenesFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class ResumeStep4Callback extends Lambda implements Function1 {
    public final Continuation cont;
    /**
     * Only parent's fragment is used, to reach the controller whose logger records the result.
     */
    public final ResumeStep4Parent parent;

    public ResumeStep4Callback(ResumeStep4Parent resumeStep4Parent, Continuation cont) {
        super(1);
        this.parent = resumeStep4Parent;
        this.cont = cont;
    }

    @Override
    public Object invoke(Object o) {
        boolean result = (Boolean) o;
        ScenesFragment.getController(this.parent.fragment).getLogger().log("resumedContStep4: result:" + result);
        this.cont.resumeWith(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
