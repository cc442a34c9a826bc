// Stand-in for the vendor ad SDK: the click-abuse monitor's counters; its warnings go to the track events.
package ad.nativerender;

import com.vimedia.track.TrackManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ClickMonitor {
    public static final ClickMonitor INSTANCE = new ClickMonitor();

    public int dailyClicks;
    public int dailyVideoClicks;
    public int recordCount;
    public int clickCount;
    public final List<Long> clickTimes = new ArrayList<>();
    public final int[] records = new int[16];
    /** Ad types whose show/click ring is watched: interstitials, videos and native messages. */
    public final Set<String> monitoredTypes = new HashSet<>(Arrays.asList("plaque", "video", "msg"));

    public boolean isMonitored(String type) {
        return monitoredTypes.contains(type);
    }

    public void report(String event, HashMap<String, String> data) {
        TrackManager.getInstance().event(event, data != null ? data : new HashMap<>());
    }
}
