package app.weather.model;

// 温度预报聚合模型
public final class TemperatureRange extends Range<Float> {
    // 使用通用Range，T为Float类型，对应后端 "temperature": {"avg": number, "min": number, "max": number}
}
