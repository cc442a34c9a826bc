package app.weather.redpacket.dialog;

import android.view.View;
import android.view.ViewGroup;

import adcore.framework.api.common.ad.entity.AdResult;
import app.ads.sdk.core.manager.AdManager;

/** The reward dialog's close button: shows the close ad; its events (closed, failed) end the dialog. */
public final class CloseClickListener implements View.OnClickListener {
    public final WeatherRedPacketRewardDialog dialog;

    public CloseClickListener(WeatherRedPacketRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RewardEventObserver observer = new RewardEventObserver(dialog);
        AdManager.getInstance().load("redpack_close",
                (ViewGroup) dialog.requireActivity().findViewById(android.R.id.content), dialog,
                result -> observer.onChanged(((AdResult<?>) result).event));
    }
}
