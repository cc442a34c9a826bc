package app.weather.model;

import app.weather.core.data.net.common.model.DailyValue;
import java.util.List;
import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

/**
 * Only status starts non-null. Every list and nested object stays null until filled, so check each
 * one before use.
 */
public final class DailyForecast {
    @oooo0000("status")
    public String status = "";
    
    @oooo0000("temperature")
    public List<TemperatureRange> temperature;
    @oooo0000("wind")
    public List<WindRange> wind;
    @oooo0000("air_quality")
    public AqiDaily airQuality;
    @oooo0000("astro")
    public List<AstroDaily> astro;
    @oooo0000("life_index")
    public DailyLifeIndex lifeIndex;
    
    @oooo0000("skycon")
    public List<DailyValue<String>> skycon;
    /**
     * These two half-day sky conditions sit beside the whole-day skycon list.
     */
    @oooo0000("skycon_08h_20h")
    public List<DailyValue<String>> skycon08h20h;
    @oooo0000("skycon_20h_32h")
    public List<DailyValue<String>> skycon20h32h;
    
    /**
     * These entries are kept as plain Object, so reading them needs casts.
     */
    @oooo0000("precipitation")
    public List<Object> precipitation;        // 降水
    @oooo0000("humidity")
    public List<FloatRange> humidity;         // 湿度
    @oooo0000("cloudrate")
    public List<Object> cloudrate;            // 云量
    @oooo0000("pressure")
    public List<Object> pressure;             // 气压
    @oooo0000("visibility")
    public List<Object> visibility;           // 能见度
    @oooo0000("dswrf")
    public List<Object> dswrf;                // 太阳短波辐射
    
}
