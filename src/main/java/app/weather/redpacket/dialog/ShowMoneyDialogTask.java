/*
 * Swaps the reward popup for the after-ads popup. It dismisses the reward dialog reached through
 * the callback. It then shows a new WeatherRedPacketAfterAdsDialog whose arguments carry the
 * doubled amount under "show_money", on the same parent FragmentManager.
 */
package app.weather.redpacket.dialog;

import android.os.Bundle;

import app.utils.lang.ext.Extensions;
import androidx.fragment.app.FragmentManager;

public final class ShowMoneyDialogTask implements Runnable {
    public final RewardClickCallback callback;

    @Override
    public final void run() {
        // The reward dialog is dismissed before the next dialog is shown, so the two popups are
        // not stacked.
        this.callback.outer.dialog.dismissAllowingStateLoss();
        WeatherRedPacketRewardDialog rewardDialog = this.callback.outer.dialog;
        // The doubled amount is passed, not the base amount; with base 0.5 and multiplier 3 the
        // next dialog receives 1.5.
        Bundle createBundle = Extensions.bundleOf("show_money", rewardDialog.doubledMoney);
        WeatherRedPacketAfterAdsDialog afterAdsDialog = new WeatherRedPacketAfterAdsDialog();
        afterAdsDialog.setArguments(createBundle);
        FragmentManager parentFragmentManager = rewardDialog.getParentFragmentManager();
        afterAdsDialog.show(parentFragmentManager, "WeatherRedPacketAfterAdsDialog");
    }

    public ShowMoneyDialogTask(RewardClickCallback callback) {
        this.callback = callback;
    }
}
