package app.weather.model;

import app.weather.core.data.net.common.model.TimedValue;
import java.util.List;
import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

// 空气质量（AQI）预报模型
public final class AqiForecast {
    /**
     * Per-region AQI values and pm25 values. Both lists start null.
     */
    @oooo0000("aqi")
    public List<TimedValue<AirQuality.AqiRegion>> aqi;
    @oooo0000("pm25")
    public List<TimedValue<Float>> pm25;
    
}
