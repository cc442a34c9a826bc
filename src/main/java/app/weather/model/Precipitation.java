/*
 * Splits precipitation into a local part, with intensity, status and source, and a nearest part,
 * with intensity, distance and status. Both parts are created eagerly, so callers can read them
 * without null checks when the key is absent.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

public final class Precipitation {
    @SerializedName("local")
    public PrecipitationLocal local = new PrecipitationLocal();
    @SerializedName("nearest")
    public PrecipitationNearest nearest = new PrecipitationNearest();
    
    public static final class PrecipitationLocal {
        @SerializedName("intensity")
        public float intensity;
        @SerializedName("status")
        public String status = "";
        @SerializedName("datasource")
        public String datasource = "";
    }
    
    public static final class PrecipitationNearest {
        @SerializedName("intensity")
        public float intensity;
        @SerializedName("distance")
        public float distance;
        @SerializedName("status")
        public String status = "";
    }
}
