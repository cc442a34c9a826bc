package app.scenes.resume;

import com.vellafen.openlib.ui.scenes.ScenesFragment;
import ooO0Oo0o.oOooooO0;
import ooO0Oo0o.oO0oooo.oooo0000.ooOOOo0;
import ooO0Oo0o.oO0oooo.ooooOo.oooo0O0o;
import ooO0Oo0o.ooOO00o0.oOoo00o0;

public final class NativeAdManager extends ooOOOo0 implements oooo0O0o {

    public final oOoo00o0 cont;
    public final ScenesResumeAction resumeAction;

    public NativeAdManager(ScenesResumeAction scenesResumeAction, oOoo00o0 cont) {
        super(1);
        this.resumeAction = scenesResumeAction;
        this.cont = cont;
    }

    /**
     * The result is only logged. cont always receives TRUE, so a false result does not stop the
     * resume flow. A null argument fails on unboxing.
     */
    @Override // ooO0Oo0o.oO0oooo.ooooOo.oooo0O0o
    public Object o0o000OO(Object o) {
        boolean result = (Boolean) o;
        ScenesFragment.getController(this.resumeAction.fragment).getLogger().log("resumedContStep2: result:" + result);
        this.cont.oO0o000(Boolean.TRUE);
        return oOooooO0.o0o000OO;
    }
}
