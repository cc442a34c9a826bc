/*
 * Adds a date string, empty when absent, to the inherited cold-risk index and description.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

// 感冒风险每日聚合模型
public final class ColdRiskDaily extends LifeIndex.ColdRisk {
    @SerializedName("date")
    public String date = "";
}
