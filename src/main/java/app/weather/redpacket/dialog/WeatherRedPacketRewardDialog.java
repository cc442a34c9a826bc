/*
 * Shows the red-packet reward popup. On activity creation it reads the multiplier and reward
 * amount from RedPacketMoneyManager and computes the doubled amount. It logs these figures when
 * debugging is on, fills the layout, saves the base reward, starts two looping Lottie animations
 * and loads an ad into the ad container. RewardEventObserver posts to this dialog's lazily created
 * FragmentTaskRunner. ShowMoneyDialogTask passes doubledMoney to the after-ads dialog.
 */
package app.weather.redpacket.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;


import com.airbnb.lottie.LottieDrawable;

import app.ads.sdk.core.manager.AdManager;
import app.base.ui.common.core.support.FragmentTaskRunner;
import app.base.ui.common.log.LogHelper;
import app.main.core.common.redpacket.money.RedPacketMoneyManager;
import app.main.core.data.binding.layout.WeatherRedpackRewardDoubleBinding;
import app.utils.lang.ext.Extensions;
import app.widget.kit.view.UiKit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lib.debug.config.DebugConfig;
import kotlin.LazyKt;

public final class WeatherRedPacketRewardDialog extends BaseRedPacketDialog<WeatherRedpackRewardDoubleBinding> {
    /**
     * The reward before any multiplier; this is the amount shown and saved.
     */
    public float baseMoney;
    /**
     * baseMoney times multiplier, set in onActivityCreated and read by ShowMoneyDialogTask.
     */
    public float doubledMoney;
    public int multiplier;
    /**
     * The runner is created on first access and then reused, so every posted AdCloseTask goes
     * through the same runner bound to this dialog.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer(this));

    /**
     * The factory the Lazy delegate calls once to build the FragmentTaskRunner for the wrapped
     * dialog.
     */
    public static final class ViewModelInitializer extends Lambda implements Function0 {
        public final WeatherRedPacketRewardDialog dialog;

        public ViewModelInitializer(WeatherRedPacketRewardDialog weatherRedPacketRewardDialog) {
            super(0);
            this.dialog = weatherRedPacketRewardDialog;
        }

        @Override
        public Object invoke() {
            return new FragmentTaskRunner(this.dialog);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.multiplier = RedPacketMoneyManager.getInstance().getMultiple();
        // false is passed to getRewardMoney here.
        float rewardMoney = RedPacketMoneyManager.getInstance().getRewardMoney(false);
        this.baseMoney = rewardMoney;
        // Float product, for example 0.5 with multiplier 3 gives 1.5; a multiplier of 0 gives 0.
        this.doubledMoney = rewardMoney * this.multiplier;
        // Five debug-only logs: total money, base reward, doubled reward, the gain from doubling,
        // and total plus doubled.
        if (DebugConfig.isEnabled(1)) {
            StringBuilder builder = Extensions.stringBuilder("用户当前的钱");
            builder.append(RedPacketMoneyManager.getInstance().getTotalMoney());
            String message = builder.toString();
            LogHelper.INSTANCE.d(message != null ? message.toString() : null);
        }
        if (DebugConfig.isEnabled(1)) {
            String str = Extensions.stringBuilder("当前奖励的钱").append(this.baseMoney).toString();
            LogHelper.INSTANCE.d(str != null ? str.toString() : null);
        }
        if (DebugConfig.isEnabled(1)) {
            String str2 = Extensions.stringBuilder("当前翻倍的钱").append(this.doubledMoney).toString();
            LogHelper.INSTANCE.d(str2 != null ? str2.toString() : null);
        }
        if (DebugConfig.isEnabled(1)) {
            // The gain from doubling, for example 1.5 - 0.5 = 1.0.
            String str3 = Extensions.stringBuilder("实际翻倍获取的钱").append(this.doubledMoney - this.baseMoney).toString();
            LogHelper.INSTANCE.d(str3 != null ? str3.toString() : null);
        }
        if (DebugConfig.isEnabled(1)) {
            StringBuilder builder2 = Extensions.stringBuilder("用户最后这次能获取到最多的钱");
            builder2.append(RedPacketMoneyManager.getInstance().getTotalMoney() + this.doubledMoney);
            String message2 = builder2.toString();
            LogHelper.INSTANCE.d(message2 != null ? message2.toString() : null);
        }
        WeatherRedpackRewardDoubleBinding rewardBinding = getBinding();
        // The text shows the base amount, not the doubled one.
        rewardBinding.tvMoney.setText(UiKit.formatDecimal(this.baseMoney, 3));
        // Builds the tip "watch the video to multiply the reward by N", using the current
        // multiplier.
        getBinding().tvDoubleTip.setText(Extensions.stringBuilder("看视频奖励翻").append(this.multiplier).append('倍').toString());
        getBinding().ivClose.setOnClickListener(new CloseClickListener(this));
        // Only the base reward is saved when the popup opens, before any doubling.
        RedPacketMoneyManager.getInstance().saveRewardMoney(this.baseMoney);
        getBinding().btnDouble.setOnClickListener(new RewardClickListener(this));
        // The images folder is set before the animation file so Lottie can resolve the images that
        // the JSON refers to.
        getBinding().lottieRedpacketBtn.setImageAssetsFolder("redpack/btn/images/");
        getBinding().lottieRedpacketBtn.setAnimation("redpack/btn/btn.json");
        // The animation loops until the view goes away.
        getBinding().lottieRedpacketBtn.setRepeatCount(LottieDrawable.INFINITE);
        getBinding().lottieRedpacketStar.setImageAssetsFolder("redpack/star/images/");
        getBinding().lottieRedpacketStar.setAnimation("redpack/star/star.json");
        getBinding().lottieRedpacketStar.setRepeatCount(LottieDrawable.INFINITE);
        // Both animations are started only after their assets and repeat counts are set.
        getBinding().lottieRedpacketBtn.playAnimation();
        getBinding().lottieRedpacketStar.playAnimation();
        // Loads an ad into the wrapped ad container with this dialog as the owner; IgnoreConsumer
        // discards the load result.
        AdManager.getInstance().load("load_msg", UiKit.wrapView(getBinding().flWeatherRedpacketAds), this, IgnoreConsumer.INSTANCE);
    }

    @Override
    public WeatherRedpackRewardDoubleBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToParent is false; BaseRedPacketDialog.createBinding stores the returned binding,
        // so it is not kept here.
        WeatherRedpackRewardDoubleBinding inflate = WeatherRedpackRewardDoubleBinding.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }
}
