/*
 * Inflates the red-packet reward layout with its doubling option and keeps its views as fields:
 * the amount and tip texts, the close and double buttons, two Lottie animation views and a frame
 * for an ad. Each is found once by id when inflate builds the binding, and none is filled here.
 */
package app.main.core.data.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.vuandroidm.mctspark.R;

/** Binding of layout weather_redpack_reward_double. */
public class WeatherRedpackRewardDoubleBinding extends ViewDataBinding {
    public final TextView tvMoney, tvDoubleTip;
    public final View ivClose, btnDouble;
    public final LottieAnimationView lottieRedpacketBtn, lottieRedpacketStar;
    /**
     * Only a container; whatever ad view it holds is added by the caller.
     */
    public final FrameLayout flWeatherRedpacketAds;

    private WeatherRedpackRewardDoubleBinding(View root) {
        super(root);
        tvMoney = root.findViewById(R.id.tv_money);
        tvDoubleTip = root.findViewById(R.id.tv_double_tip);
        ivClose = root.findViewById(R.id.iv_close);
        btnDouble = root.findViewById(R.id.btn_double);
        lottieRedpacketBtn = root.findViewById(R.id.lottie_redpacket_btn);
        lottieRedpacketStar = root.findViewById(R.id.lottie_redpacket_star);
        flWeatherRedpacketAds = root.findViewById(R.id.fl_weather_redpacket_ads);
    }

    public static WeatherRedpackRewardDoubleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new WeatherRedpackRewardDoubleBinding(inflater.inflate(R.layout.weather_redpack_reward_double, parent, attach));
    }
}
