package app.track.rules;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The rules' check loop: every 10 s it totals the online time, tracks each remaining rule whose
 * online-time condition is met (checkTimes seconds of the day's total for timeType 2, of the whole
 * total otherwise) and prunes the expired rules. It ends when no rule remains or the tracker is
 * disabled.
 */
public class CheckLoopThread extends Thread {
    private static final long PERIOD_MS = 10_000;

    private final EventTracker tracker;

    public CheckLoopThread(EventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        while (tracker.enabled) {
            tracker.updateOnlineTime();
            boolean any = false;
            for (int type = 1; type <= 6; type++) {
                Vector<EventRule> rules = tracker.rulesByType.get(type);
                if (rules == null) {
                    continue;
                }
                List<EventRule> snapshot = new ArrayList<>(rules);
                for (EventRule rule : snapshot) {
                    any = true;
                    long online = rule.timeType == 2 ? tracker.dayOnlineTime : tracker.totalOnlineTime;
                    if (online >= rule.checkTimes) {
                        tracker.trackEvent(rule.eventName, rule.eventType, rule.rate, null);
                    }
                }
            }
            tracker.removeExpiredRules();
            if (!any) {
                return;
            }
            try {
                Thread.sleep(PERIOD_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
