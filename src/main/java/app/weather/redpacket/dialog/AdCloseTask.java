/*
 * Handles one ad event on the reward dialog's task runner, choosing by the event's ordinal:
 * ordinal 3 records a close analytics event, ordinals 6 and 7 set result -2 on the observer's
 * dialog and dismiss it, and any other ordinal does nothing.
 */
package app.weather.redpacket.dialog;

import adcore.framework.api.common.ad.entity.type.AdEvent;
import app.common.lib.util.stat.Analytics;

public final class AdCloseTask implements Runnable {
    public final AdEvent event;
    public final RewardEventObserver observer;

    @Override
    public final void run() {
        int ordinal = this.event.ordinal();
        if (ordinal != 3) {
            if (ordinal == 6 || ordinal == 7) {
                this.observer.fragment.setResult(-2);
                // Dismissing with state loss allowed does not throw if the fragment state has
                // already been saved.
                this.observer.fragment.dismissAllowingStateLoss();
            }
        } else {
            Analytics.trackEvent("Z_red_popup_close_adsuccess");
        }
    }

    public AdCloseTask(RewardEventObserver observer, AdEvent event) {
        this.observer = observer;
        this.event = event;
    }
}
