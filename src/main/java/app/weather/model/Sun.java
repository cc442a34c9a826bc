/*
 * Holds sunrise and sunset times as strings, each wrapped in its own object. Everything is
 * pre-initialized, so missing keys yield empty strings rather than null. AstroDaily extends it.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

public class Sun {
    @SerializedName("sunrise")
    public Sunrise sunrise = new Sunrise();
    @SerializedName("sunset")
    public Sunset sunset = new Sunset();
    
    public static final class Sunrise {
        @SerializedName("time")
        public String time = "";
    }
    
    public static final class Sunset {
        @SerializedName("time")
        public String time = "";
    }
}
