package app.feature.photo.manager;

/**
 * The photo feature module: set up once, however many of its view models are made.
 */
public final class ModuleManager {
    public static final ModuleManager INSTANCE = new ModuleManager();

    public boolean initialized;

    public static ModuleManager get() {
        return INSTANCE;
    }

    public synchronized void init() {
        initialized = true;
    }
}
