package app.weather.core.data.net.common.model;

import com.google.gson.annotations.SerializedName;

/** One day's value of a daily forecast list. */
public class DailyValue<T> {
    @SerializedName("date")
    public String date = "";
    @SerializedName("value")
    public T value;
}
