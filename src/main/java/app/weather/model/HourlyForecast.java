/*
 * Gson target for an hourly forecast: a status, plus timed temperature and sky-code series.
 */
package app.weather.model;

import app.weather.core.data.net.common.model.TimedValue;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// 逐小时预报模型
public final class HourlyForecast {
    /**
     * Stays "" when the JSON lacks the key.
     */
    @SerializedName("status")
    public String status = "";
    @SerializedName("temperature")
    public List<TimedValue<Float>> temperature;
    @SerializedName("skycon")
    public List<TimedValue<String>> skycon;
}
