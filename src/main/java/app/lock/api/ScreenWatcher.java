package app.lock.api;

/**
 * Watches the screen turning on and off and the user unlocking.
 */
public interface ScreenWatcher {
}
