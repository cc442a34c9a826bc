package app.weather.model;

import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

// 洗车指数每日聚合模型
public final class CarWashingDaily extends LifeIndex.CarWashing {
    /**
     * Date for this car washing entry. The inherited desc may still be null.
     */
    @oooo0000("date")
    public String date = "";
}
