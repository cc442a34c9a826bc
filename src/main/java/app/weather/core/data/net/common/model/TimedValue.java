package app.weather.core.data.net.common.model;

import com.google.gson.annotations.SerializedName;

/** One hour's value of an hourly forecast list. */
public class TimedValue<T> {
    @SerializedName("datetime")
    public String datetime = "";
    @SerializedName("value")
    public T value;
}
