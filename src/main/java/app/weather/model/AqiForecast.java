/*
 * Holds two lists, regional AQI values and PM2.5 floats, with each element wrapped in TimedValue.
 */
package app.weather.model;

import app.weather.core.data.net.common.model.TimedValue;
import java.util.List;
import com.google.gson.annotations.SerializedName;

// 空气质量（AQI）预报模型
public final class AqiForecast {
    @SerializedName("aqi")
    public List<TimedValue<AirQuality.AqiRegion>> aqi;
    @SerializedName("pm25")
    public List<TimedValue<Float>> pm25;
    
}
