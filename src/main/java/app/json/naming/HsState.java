package app.json.naming;

import java.util.List;

/**
 * The lock-screen remote config: its items, the per-ROM flags (one '1'/'0' per SDK group) and the switch.
 */
public final class HsState {
    public List<HsItemsHolder> items;
    public String primaryRomFlags;
    public String secondaryRomFlags;
    public String tertiaryRomFlags;
    public String quaternaryRomFlags;
    public String lockSwitch;

    public static class HsItemsHolder {
        public int percent;

        public int getPercent() {
            return percent;
        }
    }
}
