package app.weather.model;

import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

// 带时间的风场参数模型，复用通用Wind模型，增加时间戳
public final class WindHourly extends Wind {
    /**
     * Time of this wind reading. It starts empty, not null.
     */
    @oooo0000("datetime")
    public String datetime = "";
}
