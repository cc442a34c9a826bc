/*
 * The binding is inflated first; once the activity exists, the amount is filled from the arguments
 * and the close button is wired.
 */
package app.weather.redpacket.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.main.core.data.binding.layout.WeatherRedpackAfterAdsBinding;
import app.widget.kit.view.UiKit;

/** Shows the amount the video paid ("show_money"); its close button ends it. */
public final class WeatherRedPacketAfterAdsDialog extends BaseRedPacketDialog<WeatherRedpackAfterAdsBinding> {
    @Override
    public WeatherRedpackAfterAdsBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return WeatherRedpackAfterAdsBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // requireArguments throws when the dialog has no arguments, and a missing "show_money"
        // reads as 0 and shows "0.000"; 1.25 shows "1.250".
        getBinding().tvMoney.setText(UiKit.formatDecimal(requireArguments().getFloat("show_money"), 3));
        // dismissAllowingStateLoss lets the close still work after the host has saved its state.
        getBinding().ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
