/*
 * Keeps the latest refresh outcome and logs it as an analytics event.
 */
package com.app.main.lock.control.result;

import app.common.lib.util.stat.Analytics;

/**
 * Reports how the lock-screen feed's refreshes end.
 */
public final class ResultReporter {
    /**
     * volatile, so a status written on one thread is seen on the others.
     */
    public static volatile ReportStatus last;

    public static void report(ReportStatus status) {
        last = status;
        // ERROR gives the event "lockscreen_feed_error".
        Analytics.trackEvent("lockscreen_feed_" + status.name().toLowerCase());
    }
}
