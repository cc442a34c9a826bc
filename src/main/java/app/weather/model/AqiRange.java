package app.weather.model;

// AQI 预报聚合模型
public final class AqiRange extends Range<AirQuality.AqiRegion> {
    // 使用通用Range，T为AqiRegion类型
}
