/*
 * Holds one air-quality reading as Gson maps it from JSON: pollutant concentrations as floats,
 * plus AQI values and text split by region. AqiForecast and AqiRange reuse the nested region type.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

public final class AirQuality {
    @SerializedName("pm25")
    public float pm25;
    @SerializedName("co")
    public float co;
    @SerializedName("no2")
    public float no2;
    @SerializedName("aqi")
    public AqiRegion aqi;
    @SerializedName("description")
    public AqiDescription description;
    @SerializedName("so2")
    public float so2;
    @SerializedName("o3")
    public float o3;
    @SerializedName("pm10")
    public float pm10;
    
    public static final class AqiRegion {
        @SerializedName("chn")
        public float chn;
        @SerializedName("usa")
        public float usa;
    }
    
    /**
     * Both texts start as empty strings, so a missing key leaves "" rather than null.
     */
    public static final class AqiDescription {
        @SerializedName("usa")
        public String usa = "";
        @SerializedName("chn")
        public String chn = "";
    }
}
