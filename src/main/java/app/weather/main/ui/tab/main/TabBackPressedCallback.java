package app.weather.main.ui.tab.main;

import android.os.SystemClock;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.qq.b.v.MainTabActivity;

import net.vuandroidm.mctspark.R;

/**
 * Back on the main page: the first press shows a hint, a second press within 2 s closes the page.
 */
public final class TabBackPressedCallback extends OnBackPressedCallback {

    private static final long EXIT_INTERVAL_MS = 2000L;

    private final MainTabActivity activity;

    private long lastPressTime;

    public TabBackPressedCallback(MainTabActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        long now = SystemClock.elapsedRealtime();
        if (lastPressTime != 0L && now - lastPressTime < EXIT_INTERVAL_MS) {
            activity.finish();
        } else {
            lastPressTime = now;
            Toast.makeText(activity, R.string.tab_press_again_to_exit, Toast.LENGTH_SHORT).show();
        }
    }
}
