/*
 * Hand-written view binding for charging_screen. inflate builds the layout unattached, and the
 * constructor looks up the percent text, the Lottie progress view and the menu icon once.
 */
package app.charge.core.main.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import net.vuandroidm.mctspark.R;

/**
 * View binding of charging_screen.xml.
 */
public final class ChargingScreenBinding {
    public final View root;
    public final TextView batteryPercent;
    public final LottieAnimationView batteryProgress;
    public final ImageView chargeMenu;

    private ChargingScreenBinding(View root) {
        this.root = root;
        // findViewById gives null for an ID missing from the layout, and the matching field then
        // stays null.
        batteryPercent = root.findViewById(R.id.battery_percent);
        batteryProgress = root.findViewById(R.id.battery_progress);
        chargeMenu = root.findViewById(R.id.charge_menu);
    }

    public static ChargingScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller must add root to parent itself.
        return new ChargingScreenBinding(inflater.inflate(R.layout.charging_screen, parent, false));
    }
}
