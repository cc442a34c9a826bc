/*
 * Adds a date string, empty when absent, to the inherited comfort index and description.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

// 舒适度指数每日聚合模型
public final class ComfortDaily extends LifeIndex.Comfort {
    @SerializedName("date")
    public String date = "";
}
