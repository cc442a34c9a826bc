package app.charge.core.analytics.session.pending.model;

/**
 * An analytics action waiting to be sent.
 */
public final class PendingAction {
}
