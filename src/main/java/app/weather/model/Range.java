package app.weather.model;

import app.weather.core.data.net.common.model.BaseData;
import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

/**
 * Holds the avg, min and max of one type. All three start null.
 */
public class Range<T> extends BaseData {
    @oooo0000("avg")
    public T avg;
    @oooo0000("min")
    public T min;
    @oooo0000("max")
    public T max;
}
