/*
 * Adds a date string, empty when absent, to the inherited car-washing index and description.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

// 洗车指数每日聚合模型
public final class CarWashingDaily extends LifeIndex.CarWashing {
    @SerializedName("date")
    public String date = "";
}
