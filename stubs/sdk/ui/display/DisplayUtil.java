// Stand-in for the vendor game/ad SDK (sdk.*): view and screen helpers.
package sdk.ui.display;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.HashMap;

import sdk.ad.base.module.util.ScreenSize;

public final class DisplayUtil {
    /** Missing geometry of an ad (width, height, x, y) becomes 0. */
    public static void adjustParams(HashMap<String, String> params) {
        if (params == null) return;
        for (String key : new String[]{"width", "height", "x", "y"}) {
            String value = params.get(key);
            if (value == null || value.isEmpty()) params.put(key, "0");
        }
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static ScreenSize getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }

    public static void showToast(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
