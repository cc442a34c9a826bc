package app.weather.core.base.entity;

/** A record with a time and a state, put back to its start by reset(). */
public class BaseRecord {
    private final long startTime;
    private final int startState;
    public long time;
    public int state;

    public BaseRecord(long time, int state) {
        this.startTime = time;
        this.startState = state;
        this.time = time;
        this.state = state;
    }

    public void reset() {
        this.time = startTime;
        this.state = startState;
    }
}
