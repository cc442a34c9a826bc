package app.weather.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import app.main.weather.ui.state.VideoLink;

public final class WeatherVideoLinkData implements VideoLink {
    @SerializedName("weatherUrl")
    public String weatherUrl;
    
    public WeatherVideoLinkData() {
        // weatherUrl starts null, so hashCode returns 0 in that case.
        this.weatherUrl = null;
    }

    @Override
    public String getLink() {
        return weatherUrl;
    }
    
    @Override
    public String toString() {
        return new StringBuilder("WeatherVideoLinkData(weatherUrl=")
                .append(weatherUrl)
                .append(")")
                .toString();
    }
    
    @Override
    public int hashCode() {
        return weatherUrl != null ? weatherUrl.hashCode() : 0;
    }
    
    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise it must be another WeatherVideoLinkData
        // whose weatherUrl passes the helper check.
        if (this != obj) {
            if (obj instanceof WeatherVideoLinkData) {
                WeatherVideoLinkData o = (WeatherVideoLinkData) obj;
                if (Intrinsics.areEqual(this.weatherUrl, o.weatherUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
