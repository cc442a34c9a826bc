/*
 * Updates the charging screen's percentage text and Lottie progress animation for each new
 * BatteryInfo, making both views visible once a positive level arrives.
 */
package app.ui.smartcharge;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;

import app.device.battery.info.model.BatteryInfo;

public final class BatteryProgressObserver<T> implements Observer {

    public final ChargingScreenFragment fragment;

    public BatteryProgressObserver(ChargingScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        int level = ((BatteryInfo) value).level;
        // A level of 0 or below leaves both views untouched, so they keep their earlier content
        // and visibility.
        if (level > 0) {
            TextView percentView = this.fragment.getBinding().batteryPercent;
            percentView.setText(level + "%");
            percentView.setVisibility(View.VISIBLE);
            // Example: level 50 gives frame 50 * 58 / 100 = 29 by integer division. Level 1 gives
            // 0, which Math.max raises to 1.
            LottieAnimationView progressView = this.fragment.getBinding().batteryProgress;
            // Scale the level onto frames 1..58 of the animation.
            progressView.setFrame(Math.max(level * 58 / 100, 1));
            progressView.setVisibility(View.VISIBLE);
        }
    }
}
