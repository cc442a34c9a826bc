/*
 * Inflates the after-ads red-packet layout and keeps its amount text and close view, each found
 * once by id. Only inflate builds one, and setting the amount and the close action is left to the
 * caller.
 */
package app.main.core.data.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.vuandroidm.mctspark.R;

/** Binding of layout weather_redpack_after_ads. */
public class WeatherRedpackAfterAdsBinding extends ViewDataBinding {
    public final TextView tvMoney;
    public final View ivClose;

    private WeatherRedpackAfterAdsBinding(View root) {
        super(root);
        tvMoney = root.findViewById(R.id.tv_money);
        ivClose = root.findViewById(R.id.iv_close);
    }

    public static WeatherRedpackAfterAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new WeatherRedpackAfterAdsBinding(inflater.inflate(R.layout.weather_redpack_after_ads, parent, attach));
    }
}
