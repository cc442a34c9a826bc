package app.weather.model;

import java.util.List;
import ooO0oO0o.o00ooOoO.oOoo00o0.o0o000OO.oooo0000;

/**
 * Both lists start null, and pm25 entries are untyped Object values.
 */
public final class AqiDaily {
    @oooo0000("aqi")
    public List<AqiRange> aqi;
    @oooo0000("pm25")
    public List<Object> pm25;
}
