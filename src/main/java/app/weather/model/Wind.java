/*
 * Gson target for wind speed and direction; a missing key leaves 0.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

// 风场数据：风速(km/h)与风向(度)
public class Wind {
    @SerializedName("speed")
    public float speed;
    @SerializedName("direction")
    public float direction;
}
