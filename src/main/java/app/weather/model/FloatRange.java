/*
 * Range with T fixed to Float, giving boxed avg, min and max that stay null when their keys are
 * absent.
 */
package app.weather.model;

public final class FloatRange extends Range<Float> {
    // 使用通用Range，T为Float类型
}
