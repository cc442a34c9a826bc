package app.weather.redpacket.dialog;

import android.view.View;

import com.ads.ui.reward.dialog.RewardAdDialog;

/** The reward dialog's close button: shows the close ad; its events (closed, failed) end the dialog. */
public final class CloseClickListener implements View.OnClickListener {
    public final WeatherRedPacketRewardDialog dialog;

    public CloseClickListener(WeatherRedPacketRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RewardAdDialog.show(dialog, "redpack_close", new RewardEventObserver(dialog)::onChanged);
    }
}
