/*
 * Holds current conditions parsed by Gson: scalar readings as floats, the sky condition as a code
 * string, and nested wind, precipitation, air-quality and life-index objects. Strings and nested
 * objects are pre-initialized, so an absent key leaves these defaults. getSkyconText turns the
 * code into text through SkyconHelper.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

// 天气详情模型
public final class RealtimeWeather {
    @SerializedName("temperature")
    public float temperature;         // 气温
    @SerializedName("apparent_temperature")
    public float apparentTemperature; // 体感温度
    @SerializedName("status")
    public String status = "";        // 状态
    @SerializedName("skycon")
    public String skycon = "";        // 天气现象
    
    @SerializedName("wind")
    public Wind wind = new Wind();                           // 风场数据
    @SerializedName("precipitation")
    public Precipitation precipitation = new Precipitation(); // 降水详情
    @SerializedName("air_quality")
    public AirQuality airQuality = new AirQuality();           // 空气质量
    @SerializedName("life_index")
    public LifeIndex lifeIndex = new LifeIndex();             // 生活指数
    
    @SerializedName("humidity")
    public float humidity;            // 湿度
    @SerializedName("cloudrate")
    public float cloudrate;           // 云量
    @SerializedName("pressure")
    public float pressure;            // 气压
    @SerializedName("visibility")
    public float visibility;          // 能见度
    @SerializedName("dswrf")
    public float dswrf;               // 太阳短波辐射
    
    /**
     * Passes the raw skycon code unchanged; when the JSON omitted it, the helper receives an empty
     * string.
     */
    public final String getSkyconText() {
        return SkyconHelper.getText(this.skycon);
    }
}
