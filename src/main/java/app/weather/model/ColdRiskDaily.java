package app.weather.model;

import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

// 感冒风险每日聚合模型
public final class ColdRiskDaily extends LifeIndex.ColdRisk {
    /**
     * Date for this cold risk entry. The inherited desc may still be null.
     */
    @oooo0000("date")
    public String date = "";
}
