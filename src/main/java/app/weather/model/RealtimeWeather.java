package app.weather.model;

import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

// 天气详情模型
public final class RealtimeWeather {
    @oooo0000("temperature")
    public float temperature;         // 气温
    @oooo0000("apparent_temperature")
    public float apparentTemperature; // 体感温度
    @oooo0000("status")
    public String status = "";        // 状态
    @oooo0000("skycon")
    public String skycon = "";        // 天气现象
    
    /**
     * These nested objects are created up front, so callers can read them without null checks
     * unless null is assigned later.
     */
    @oooo0000("wind")
    public Wind wind = new Wind();                           // 风场数据
    @oooo0000("precipitation")
    public Precipitation precipitation = new Precipitation(); // 降水详情
    @oooo0000("air_quality")
    public AirQuality airQuality = new AirQuality();           // 空气质量
    @oooo0000("life_index")
    public LifeIndex lifeIndex = new LifeIndex();             // 生活指数
    
    @oooo0000("humidity")
    public float humidity;            // 湿度
    @oooo0000("cloudrate")
    public float cloudrate;           // 云量
    @oooo0000("pressure")
    public float pressure;            // 气压
    @oooo0000("visibility")
    public float visibility;          // 能见度
    @oooo0000("dswrf")
    public float dswrf;               // 太阳短波辐射
    
    /**
     * The text comes from SkyconHelper keyed by skycon, which starts empty rather than null.
     */
    public final String getSkyconText() {
        return SkyconHelper.getText(this.skycon);
    }
}
