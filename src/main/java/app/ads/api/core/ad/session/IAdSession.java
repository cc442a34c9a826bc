/*
 * Contract for binding a page's container and listener to an ad session.
 */
package app.ads.api.core.ad.session;

import app.ads.api.core.ad.listener.IAdListener;

public interface IAdSession {
    boolean attachContainer(IAdContainer container, IAdListener listener);
}
