package app.weather.redpacket.dialog;

import android.view.View;
import android.view.ViewGroup;

import app.ads.sdk.core.manager.AdManager;

/** The reward dialog's "watch video" button: shows the rewarded video, whose reward RewardClickCallback pays. */
public final class RewardClickListener implements View.OnClickListener {
    public final WeatherRedPacketRewardDialog dialog;

    public RewardClickListener(WeatherRedPacketRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().load("redpack_video",
                (ViewGroup) dialog.requireActivity().findViewById(android.R.id.content), dialog,
                new RewardClickCallback(this));
    }
}
