/*
 * Adds a date string, empty when absent, to the inherited sunrise and sunset times.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

// 日升日落时间每日聚合模型
public final class AstroDaily extends Sun {
    @SerializedName("date")
    public String date = "";
}
