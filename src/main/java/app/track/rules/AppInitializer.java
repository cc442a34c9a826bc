/*
 * Abstract hook: subclasses run setup against the Android Application and return a boolean result.
 */
package app.track.rules;

import android.app.Application;

public abstract class AppInitializer {
    public abstract boolean initialize(Application app);
}
