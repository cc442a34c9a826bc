/*
 * Adds a date string, empty when absent, to the inherited ultraviolet index and description.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

// 紫外线指数每日聚合模型，包含日期
public final class UltravioletDaily extends LifeIndex.Ultraviolet {
    @SerializedName("date")
    public String date = "";
}
