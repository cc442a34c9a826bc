/*
 * Supplies the state keys and trigger settings of the two battery popups, as SceneState and
 * SceneTrigger subclasses. Each key set prefixes the same four slots (showAt, count, day, closeAt)
 * with its own namespace, so the popups keep separate records. The low-battery popup reads its
 * threshold and label from a BatteryConfig; the charging popup uses fixed values.
 */
package app.bat.env;

import com.app.core.popup.common.config.SceneState;
import com.app.core.popup.common.config.SceneTrigger;

import app.power.data.event.BatteryConfig;

/**
 * State keys and trigger settings of the battery-level and charging popups.
 */
public final class BatEnv {

    /**
     * These "batLv:" names must stay distinct from PcKeys so the two popups never share an entry.
     */
    public static class BatLvKeys extends SceneState {
        @Override public String getPrimaryKey() { return "batLv:showAt"; }
        @Override public String getSecondaryKey() { return "batLv:count"; }
        @Override public String getTertiaryKey() { return "batLv:day"; }
        @Override public String getQuaternaryKey() { return "batLv:closeAt"; }
    }

    public static class PcKeys extends SceneState {
        @Override public String getPrimaryKey() { return "powerc:showAt"; }
        @Override public String getSecondaryKey() { return "powerc:count"; }
        @Override public String getTertiaryKey() { return "powerc:day"; }
        @Override public String getQuaternaryKey() { return "powerc:closeAt"; }
    }

    /** The low-battery popup: up to the remote threshold (50 by default). */
    public static class BatLvSettings extends SceneTrigger {
        /**
         * One BatteryConfig per settings object; each getter asks it again rather than caching the
         * value.
         */
        private final BatteryConfig config = new BatteryConfig();

        @Override public int getThreshold() { return config.getThreshold(); }
        @Override public String getLabel() { return config.getLabel(); }
    }

    /** The charging popup: at any level. */
    public static class PcSettings extends SceneTrigger {
        /**
         * Fixed threshold 100 and an empty label, with no config lookup.
         */
        @Override public int getThreshold() { return 100; }
        @Override public String getLabel() { return ""; }
    }
}
