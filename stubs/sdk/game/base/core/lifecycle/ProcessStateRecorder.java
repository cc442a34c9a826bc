// Stand-in for the vendor game/ad SDK (sdk.*): records the process start stages (0 attached, 1 created).
package sdk.game.base.core.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProcessStateRecorder {
    public static final List<Integer> states = new CopyOnWriteArrayList<>();

    public static void recordState(int state) {
        states.add(state);
    }
}
