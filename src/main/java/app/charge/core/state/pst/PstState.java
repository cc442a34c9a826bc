package app.charge.core.state.pst;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The known charge state: whether it is kept, and whether the device was charging.
 */
public final class PstState {
    private static final PstState INSTANCE = new PstState();

    public final AtomicBoolean enabled = new AtomicBoolean(false);
    public final AtomicBoolean charging = new AtomicBoolean(false);

    public static PstState getInstance() {
        return INSTANCE;
    }
}
