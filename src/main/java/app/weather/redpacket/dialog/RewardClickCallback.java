package app.weather.redpacket.dialog;

import adcore.framework.api.common.ad.entity.type.AdEvent;
import adcore.framework.api.function.ResultConsumer;
import app.base.ui.common.core.support.FragmentTaskRunner;
import app.main.core.common.redpacket.money.RedPacketMoneyManager;

/**
 * Hears the rewarded video: on its reward the multiplied part (the base was saved when the dialog showed) goes into
 * the balance and the after-ads dialog takes over.
 */
public final class RewardClickCallback implements ResultConsumer {
    public final RewardClickListener outer;

    public RewardClickCallback(RewardClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void accept(Object event) {
        if (event == AdEvent.REWARD) {
            WeatherRedPacketRewardDialog dialog = outer.dialog;
            RedPacketMoneyManager.getInstance().saveRewardMoney(dialog.doubledMoney - dialog.baseMoney);
            ((FragmentTaskRunner) dialog.viewModel$delegate.getValue()).post(new ShowMoneyDialogTask(this));
        }
    }
}
