/*
 * Generic avg/min/max triple built on BaseData; subclasses fix T to Float, Wind or the AQI region
 * type.
 */
package app.weather.model;

import app.weather.core.data.net.common.model.BaseData;
import com.google.gson.annotations.SerializedName;

public class Range<T> extends BaseData {
    @SerializedName("avg")
    public T avg;
    @SerializedName("min")
    public T min;
    @SerializedName("max")
    public T max;
}
