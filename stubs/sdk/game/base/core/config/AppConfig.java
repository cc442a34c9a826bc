// Stand-in for the vendor game/ad SDK (sdk.*): the app config read from assets/ConfigVigame.xml.
package sdk.game.base.core.config;

import java.util.HashMap;
import java.util.Map;

public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public final Map<String, String> configMap = new HashMap<>();
    public boolean configLoaded;
    public boolean debugMode, isSdk, withSplashAd, noSplash, blackFirst, fixSpecialScreen, copyright, autoFullScreen,
            healthEnable, healthMsgEnable, isBc, adTest;
    public String gameOpenActivity, splashFile, company, copyrightPerson, copyrightNum, publicationNum,
            publicationPerson, registeredNum, policyUrl, agreementUrl;
    public int appDelayTime, companyIndex, healthColor, healthBottom;
    public String[] permission;

    public String getString(String key, String def) {
        String value = configMap.get(key);
        return value != null ? value : def;
    }

    public boolean parseBoolean(String value, boolean def) {
        if ("true".equalsIgnoreCase(value) || "1".equals(value)) return true;
        if ("false".equalsIgnoreCase(value) || "0".equals(value)) return false;
        return def;
    }

    public int parseInt(String value, int def) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
