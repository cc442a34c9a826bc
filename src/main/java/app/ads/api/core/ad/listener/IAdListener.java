package app.ads.api.core.ad.listener;

/**
 * Listener a page may give with its container.
 */
public interface IAdListener {
}
