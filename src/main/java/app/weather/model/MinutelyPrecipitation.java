/*
 * Holds short-range precipitation series as float lists, alongside a status, a data source and a
 * text summary. Status and datasource default to empty strings, while the lists and the
 * description stay null when absent.
 */
package app.weather.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;

// 降水预报模型
public final class MinutelyPrecipitation {
    @SerializedName("status")
    public String status = "";
    @SerializedName("datasource")
    public String datasource = "";
    @SerializedName("description")
    public String description;                // 描述
    @SerializedName("precipitation_2h")
    public List<Float> precipitation2h;       // 2小时降水强度
    @SerializedName("precipitation")
    public List<Float> precipitation;         // 降水强度
    @SerializedName("probability")
    public List<Float> probability;           // 降水概率
}
