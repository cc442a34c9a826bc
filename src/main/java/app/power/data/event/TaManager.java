package app.power.data.event;

/**
 * The keys under which the popup scenes keep their ad bookkeeping.
 */
public final class TaManager {
    public static final TaManager INSTANCE = new TaManager();

    /** When an interstitial or video ad was last closed. */
    public static String closeTimeKey = "ta:ad:closeAt";
    public static String primaryKey = "ta:popup:showAt";
    public static String secondaryKey = "ta:popup:count";
    public static String tertiaryKey = "ta:popup:day";
    public static String quaternaryKey = "ta:popup:closeAt";
}
