package app.weather.model;

// 风场预报聚合模型
public final class WindRange extends Range<Wind> {
    // 使用通用Range，T为Wind类型
}
