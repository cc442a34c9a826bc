package app.weather.model;

import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

// 日升日落时间每日聚合模型
public final class AstroDaily extends Sun {
    /**
     * Day these sunrise and sunset times belong to. It starts empty.
     */
    @oooo0000("date")
    public String date = "";
}
