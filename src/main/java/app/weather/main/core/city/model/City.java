package app.weather.main.core.city.model;

/** A city of the city management page: name, area code and coordinates (0 when unknown). */
public class City {
    public String name;
    public String code;
    public double latitude;
    public double longitude;
    /** Marks the current city in the list. */
    public boolean isLocationCity;

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "City(" + name + ", " + code + ", " + longitude + ", " + latitude + ")";
    }
}
