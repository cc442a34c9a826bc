/*
 * Record with a countdown that starts at 5 and counts as active only while it is positive.
 */
package app.weather.model;

import app.weather.core.base.entity.BaseRecord;

public final class RedPackMainData extends BaseRecord {
    public int countdown = 5;
    
    public final boolean isCountdownActive() {
        return this.countdown > 0;
    }
    
    public RedPackMainData() {
        super(0L, 1);
    }
    
    @Override
    public void reset() {
        super.reset();
        // Runs after the base reset, which restores the starting value of 5.
        this.countdown = 5;
    }
    
    @Override
    public String toString() {
        return "RedPackMainData()";
    }
}
