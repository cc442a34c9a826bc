package app.weather.model;

import java.util.List;
import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

// 降水预报模型
public final class MinutelyPrecipitation {
    @oooo0000("status")
    public String status = "";
    @oooo0000("datasource")
    public String datasource = "";
    /**
     * Unlike status and datasource, description and all three lists start null when not filled.
     */
    @oooo0000("description")
    public String description;                // 描述
    @oooo0000("precipitation_2h")
    public List<Float> precipitation2h;       // 2小时降水强度
    @oooo0000("precipitation")
    public List<Float> precipitation;         // 降水强度
    @oooo0000("probability")
    public List<Float> probability;           // 降水概率
}
