package app.device.battery.info.model;

/**
 * The battery level, 0 to 100.
 */
public final class BatteryInfo {
    public final int level;

    public BatteryInfo(int level) {
        this.level = level;
    }
}
