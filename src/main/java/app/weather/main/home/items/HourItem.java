package app.weather.main.home.items;

/** One hour of the hourly list: its time (HH:mm), weather name and temperature. */
public final class HourItem {
    public final String time;
    public final String weatherName;
    public final String temperature;

    public HourItem(String time, String weatherName, String temperature) {
        this.time = time;
        this.weatherName = weatherName;
        this.temperature = temperature;
    }
}
