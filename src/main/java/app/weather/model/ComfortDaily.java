package app.weather.model;

import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

// 舒适度指数每日聚合模型
public final class ComfortDaily extends LifeIndex.Comfort {
    /**
     * Adds a day to the inherited comfort index and description.
     */
    @oooo0000("date")
    public String date = "";
}
