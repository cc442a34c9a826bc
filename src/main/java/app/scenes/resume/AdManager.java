package app.scenes.resume;

import ooO0Oo0o.oOooooO0;
import ooO0Oo0o.oO0oooo.oooo0000.ooOOOo0;
import ooO0Oo0o.oO0oooo.ooooOo.oooo0O0o;
import ooO0Oo0o.ooOO00o0.oOoo00o0;

/**
 * Passes each Boolean it receives to $cont as is; anything other than a Boolean fails the cast.
 */
public final class AdManager extends ooOOOo0 implements oooo0O0o {
    public final oOoo00o0 $cont;

    public AdManager(oOoo00o0 cont) {
        super(1);
        this.$cont = cont;
    }

    @Override // ooO0Oo0o.oO0oooo.ooooOo.oooo0O0o
    public Object o0o000OO(Object o) {
        Boolean bool = (Boolean) o;
        this.$cont.oO0o000(bool);
        return oOooooO0.o0o000OO;
    }
}
