/*
 * Groups daily forecast series parsed by Gson, with each metric in its own list. Temperature, wind
 * and humidity are ranges, astro and life-index entries carry dates, and sky conditions cover the
 * whole day plus two windows. Several series stay untyped as List<Object>, and only status
 * defaults to an empty string.
 */
package app.weather.model;

import app.weather.core.data.net.common.model.DailyValue;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class DailyForecast {
    @SerializedName("status")
    public String status = "";
    
    @SerializedName("temperature")
    public List<TemperatureRange> temperature;
    @SerializedName("wind")
    public List<WindRange> wind;
    @SerializedName("air_quality")
    public AqiDaily airQuality;
    @SerializedName("astro")
    public List<AstroDaily> astro;
    @SerializedName("life_index")
    public DailyLifeIndex lifeIndex;
    
    @SerializedName("skycon")
    public List<DailyValue<String>> skycon;
    @SerializedName("skycon_08h_20h")
    public List<DailyValue<String>> skycon08h20h;
    @SerializedName("skycon_20h_32h")
    public List<DailyValue<String>> skycon20h32h;
    
    /**
     * These untyped lists hold whatever Gson builds for generic JSON, such as maps, lists, strings
     * and doubles, so no structure is enforced on them.
     */
    @SerializedName("precipitation")
    public List<Object> precipitation;        // 降水
    @SerializedName("humidity")
    public List<FloatRange> humidity;         // 湿度
    @SerializedName("cloudrate")
    public List<Object> cloudrate;            // 云量
    @SerializedName("pressure")
    public List<Object> pressure;             // 气压
    @SerializedName("visibility")
    public List<Object> visibility;           // 能见度
    @SerializedName("dswrf")
    public List<Object> dswrf;                // 太阳短波辐射
    
}
