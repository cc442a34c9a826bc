package app.scenes.resume;

import com.vellafen.openlib.ui.scenes.ScenesFragment;
import ooO0Oo0o.oOooooO0;
import ooO0Oo0o.oO0oooo.oooo0000.ooOOOo0;
import ooO0Oo0o.oO0oooo.ooooOo.oooo0O0o;
import ooO0Oo0o.ooOO00o0.oOoo00o0;

public final class ResumeStep4Callback extends ooOOOo0 implements oooo0O0o {
    public final oOoo00o0 cont;
    public final ResumeStep4Parent parent;

    public ResumeStep4Callback(ResumeStep4Parent resumeStep4Parent, oOoo00o0 cont) {
        super(1);
        this.parent = resumeStep4Parent;
        this.cont = cont;
    }

    @Override // ooO0Oo0o.oO0oooo.ooooOo.oooo0O0o
    public Object o0o000OO(Object o) {
        boolean result = (Boolean) o;
        ScenesFragment.getController(this.parent.fragment).getLogger().log("resumedContStep4: result:" + result);
        this.cont.oO0o000(Boolean.TRUE);
        return oOooooO0.o0o000OO;
    }
}
