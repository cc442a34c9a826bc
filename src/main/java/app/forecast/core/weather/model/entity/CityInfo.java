/*
 * A mutable city record whose coordinates are kept as strings, so an unknown value is "" and not
 * 0.
 */
package app.forecast.core.weather.model.entity;

/** A city: its name, its area code and, once known, its coordinates (strings, "" when unknown). */
public class CityInfo {
    public String cityName = "";
    public String cityCode = "";
    public String adCodeAmap = "";
    public String longitude = "";
    public String latitude = "";
    /**
     * Null until set, and getDisplayName then falls back to cityName.
     */
    private String displayName;

    public void setLatitude(double latitude) {
        // String.valueOf gives the plain double text, so 31.2 is stored as "31.2".
        this.latitude = String.valueOf(latitude);
    }

    public void setLongitude(double longitude) {
        this.longitude = String.valueOf(longitude);
    }

    public String getDisplayName() {
        return displayName != null ? displayName : cityName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        // Shows the name, the adCodeAmap code and the coordinates. It leaves out cityCode and the
        // display name.
        return "CityInfo(" + cityName + ", " + adCodeAmap + ", " + longitude + ", " + latitude + ")";
    }
}
