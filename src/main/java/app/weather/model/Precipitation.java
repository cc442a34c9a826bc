package app.weather.model;

import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

/**
 * Both parts are created up front, so local and nearest are not null unless overwritten.
 */
public final class Precipitation {
    @oooo0000("local")
    public PrecipitationLocal local = new PrecipitationLocal();
    @oooo0000("nearest")
    public PrecipitationNearest nearest = new PrecipitationNearest();
    
    public static final class PrecipitationLocal {
        @oooo0000("intensity")
        public float intensity;
        @oooo0000("status")
        public String status = "";
        @oooo0000("datasource")
        public String datasource = "";
    }
    
    /**
     * Intensity and distance read 0 when unset, so an absent value cannot be told from a real 0.
     */
    public static final class PrecipitationNearest {
        @oooo0000("intensity")
        public float intensity;
        @oooo0000("distance")
        public float distance;
        @oooo0000("status")
        public String status = "";
    }
}
