/*
 * Adds a datetime string, empty when absent, to the inherited Wind fields.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

// 带时间的风场参数模型，复用通用Wind模型，增加时间戳
public final class WindHourly extends Wind {
    @SerializedName("datetime")
    public String datetime = "";
}
