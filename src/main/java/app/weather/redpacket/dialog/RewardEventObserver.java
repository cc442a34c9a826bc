/*
 * Observes ad events for a WeatherRedPacketRewardDialog and hands each event to the dialog's
 * lazily created FragmentTaskRunner as an AdCloseTask, which then acts on it.
 */
package app.weather.redpacket.dialog;

import androidx.lifecycle.Observer;
import adcore.framework.api.common.ad.entity.type.AdEvent;
import app.base.ui.common.core.support.FragmentTaskRunner;

public final class RewardEventObserver implements Observer {
    public final WeatherRedPacketRewardDialog fragment;

    @Override
    public void onChanged(Object obj) {
        // A value that is not an AdEvent throws ClassCastException here.
        AdEvent event = (AdEvent) obj;
        ((FragmentTaskRunner) this.fragment.viewModel$delegate.getValue()).post(new AdCloseTask(this, event));
    }

    public RewardEventObserver(WeatherRedPacketRewardDialog dialog) {
        this.fragment = dialog;
    }
}
