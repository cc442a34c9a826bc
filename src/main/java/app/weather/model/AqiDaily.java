/*
 * Per-day AQI ranges by region, plus a PM2.5 list kept as untyped objects.
 */
package app.weather.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class AqiDaily {
    @SerializedName("aqi")
    public List<AqiRange> aqi;
    @SerializedName("pm25")
    public List<Object> pm25;
}
