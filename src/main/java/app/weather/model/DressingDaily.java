/*
 * Adds a date string, empty when absent, to the inherited dressing index and description.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

// 穿衣指数每日聚合模型
public final class DressingDaily extends LifeIndex.Dressing {
    @SerializedName("date")
    public String date = "";
}
