package lockscreen.core.view;

import com.qq.x.t.TCAZz;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The smart-charge hosts on screen, which stand in for the lock-screen view while attached.
 */
public final class RemoveLockScreenView {
    private static final RemoveLockScreenView INSTANCE = new RemoveLockScreenView();

    public final Set<TCAZz> attached = Collections.newSetFromMap(new WeakHashMap<>());

    public static RemoveLockScreenView getInstance() {
        return INSTANCE;
    }

    public void attach(TCAZz host) {
        attached.add(host);
    }

    public void detach(TCAZz host) {
        attached.remove(host);
    }
}
