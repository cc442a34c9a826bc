package app.core.scenes.model;

import ooO0Oo0o.oO0oooo.oooo0000.oOO0oO0;
import ooO0Oo0o.oO0oooo.ooooOo.oooo0O0o;
import ooO0Oo0o.ooOO00o0.oOoo00o0;

public final class ScenesTask {

    public final String name;
    public final oooo0O0o<oOoo00o0<? super Boolean>, Object> block;
    /**
     * Set to 1 by the constructor and left out of equals and hashCode, so changing it never
     * affects equality or the hash.
     */
    public int priority;

    public ScenesTask(final String name, final oooo0O0o<? super oOoo00o0<? super Boolean>, ?> block) {
        oOO0oO0.oOoo00o0(name, "name");
        oOO0oO0.oOoo00o0(block, "block");

        this.name = name;
        // Unchecked cast. The parameter's wider wildcard type is stored as the narrower field
        // type.
        this.block = (oooo0O0o<oOoo00o0<? super Boolean>, Object>) block;
        this.priority = 1;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof ScenesTask) {
                final ScenesTask scenesTask = (ScenesTask) other;
                // Two tasks with the same name still differ unless their blocks also match.
                if (oOO0oO0.o0o000OO(name, scenesTask.name) && oOO0oO0
                        .o0o000OO(block, scenesTask.block)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        final String str = name;
        final int hash = (str != null ? str.hashCode() : 0) * 31;
        final oooo0O0o<oOoo00o0<? super Boolean>, Object> function1 = block;
        return hash + (function1 != null ? function1.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ScenesTask(name=" + name + ", block=" + block + ")";
    }
}
