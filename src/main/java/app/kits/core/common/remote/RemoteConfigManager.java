package app.kits.core.common.remote;

/**
 * The configuration sent by the remote config server. There is none until setConfig is called.
 */
public final class RemoteConfigManager {

    private static volatile Config config;

    public static Config getConfig() {
        return config;
    }

    public static void setConfig(Config value) {
        config = value;
    }

    public static final class Config {

        public SwitchConfig switchConfig;
    }

    public static final class SwitchConfig {

        /**
         * "1" shows the tab of type 200.
         */
        public String tabSwitch;
    }
}
