/*
 * Static holder for the latest PendingAction. The AtomicReference starts out holding null, so
 * readers must handle the case of no action.
 */
package app.ui.smartcharge;

import java.util.concurrent.atomic.AtomicReference;

import app.charge.core.analytics.session.pending.model.PendingAction;

/**
 * Holds the latest pending action.
 */
public final class PendingActionHolder {

    public static final PendingActionHolder INSTANCE = null;

    public static AtomicReference<PendingAction> pending = new AtomicReference<>();
}
