package app.weather.model;

import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

// 穿衣指数每日聚合模型
public final class DressingDaily extends LifeIndex.Dressing {
    /**
     * Date for this dressing entry. The inherited desc may still be null.
     */
    @oooo0000("date")
    public String date = "";
}
