package app.weather.core.base.entity;

/** A record with a time and a state, put back to its start by reset(); a failed load leaves state FAILED. */
public class BaseRecord {
    private final long startTime;
    private final int startState;
    public static final int FAILED = -1;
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

    /** Start values, for when no record was given. */
    public void setDefaults() {
        reset();
    }

    public void markFailed() {
        this.state = FAILED;
    }
}
