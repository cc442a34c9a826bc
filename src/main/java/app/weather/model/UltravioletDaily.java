package app.weather.model;

import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

// 紫外线指数每日聚合模型，包含日期
public final class UltravioletDaily extends LifeIndex.Ultraviolet {
    /**
     * Date for this ultraviolet entry. The inherited desc may still be null.
     */
    @oooo0000("date")
    public String date = "";
}
