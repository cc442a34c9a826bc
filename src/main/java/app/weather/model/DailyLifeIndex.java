/*
 * Gson target for a daily life-index response, holding one list per kind of index.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// 生活指数每日聚合模型
public final class DailyLifeIndex {
    /**
     * Each list is filled from the JSON array under its key, and a key missing from the JSON
     * leaves that field null.
     */
    @SerializedName("ultraviolet")
    public List<UltravioletDaily> ultraviolet;
    @SerializedName("carWashing")
    public List<CarWashingDaily> carWashing;
    @SerializedName("dressing")
    public List<DressingDaily> dressing;
    @SerializedName("comfort")
    public List<ComfortDaily> comfort;
    @SerializedName("coldRisk")
    public List<ColdRiskDaily> coldRisk;
}
