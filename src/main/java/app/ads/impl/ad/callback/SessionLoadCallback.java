package app.ads.impl.ad.callback;

import app.ads.impl.ad.model.AdStatus;
import com.vellafen.apiimpl.ad.session.AdSession;

/**
 * Hands the statuses of a session's load to the session.
 */
public final class SessionLoadCallback<T> {
    public final AdSession session;

    public SessionLoadCallback(AdSession session) {
        this.session = session;
    }

    public void onStatus(AdStatus status, String desc) {
        session.setStatus(status, desc);
    }
}
