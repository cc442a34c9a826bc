package app.weather.model;

import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

/**
 * Pollutant floats read 0 when unset, so a missing reading looks like a real 0. The aqi and
 * description fields start null.
 */
public final class AirQuality {
    @oooo0000("pm25")
    public float pm25;
    @oooo0000("co")
    public float co;
    @oooo0000("no2")
    public float no2;
    @oooo0000("aqi")
    public AqiRegion aqi;
    @oooo0000("description")
    public AqiDescription description;
    @oooo0000("so2")
    public float so2;
    @oooo0000("o3")
    public float o3;
    @oooo0000("pm10")
    public float pm10;
    
    public static final class AqiRegion {
        @oooo0000("chn")
        public float chn;
        @oooo0000("usa")
        public float usa;
    }
    
    /**
     * Both descriptions start as empty strings, not null.
     */
    public static final class AqiDescription {
        @oooo0000("usa")
        public String usa = "";
        @oooo0000("chn")
        public String chn = "";
    }
}
