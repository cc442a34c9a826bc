package app.weather.redpacket.dialog;

import android.view.View;

import com.ads.ui.reward.dialog.RewardAdDialog;

/** The reward dialog's "watch video" button: shows the rewarded video, whose reward RewardClickCallback pays. */
public final class RewardClickListener implements View.OnClickListener {
    public final WeatherRedPacketRewardDialog dialog;

    public RewardClickListener(WeatherRedPacketRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RewardAdDialog.show(dialog, "redpack_video", new RewardClickCallback(this));
    }
}
