/*
 * Turns sky condition codes into display text through a table that is filled once, when the class
 * loads.
 */
package app.weather.model;

import java.util.HashMap;
import java.util.Map;

// 天气现象代码转中文
public final class SkyconHelper {
    private static final Map<String, String> TEXTS = new HashMap<>();

    static {
        // A flat list of code/text pairs in which each even index is a code and the next index is
        // its text, so the length must stay even.
        String[] pairs = {"CLEAR_DAY", "晴", "CLEAR_NIGHT", "晴", "PARTLY_CLOUDY_DAY", "多云", "PARTLY_CLOUDY_NIGHT", "多云",
                "CLOUDY", "阴", "LIGHT_HAZE", "轻度雾霾", "MODERATE_HAZE", "中度雾霾", "HEAVY_HAZE", "重度雾霾",
                "LIGHT_RAIN", "小雨", "MODERATE_RAIN", "中雨", "HEAVY_RAIN", "大雨", "STORM_RAIN", "暴雨", "FOG", "雾",
                "LIGHT_SNOW", "小雪", "MODERATE_SNOW", "中雪", "HEAVY_SNOW", "大雪", "STORM_SNOW", "暴雪", "DUST", "浮尘",
                "SAND", "沙尘", "WIND", "大风"};
        for (int i = 0; i < pairs.length; i += 2) {
            TEXTS.put(pairs[i], pairs[i + 1]);
        }
    }

    public static String getText(String skycon) {
        String text = TEXTS.get(skycon);
        // An unknown or null code gives "" rather than null.
        return text != null ? text : "";
    }
}
