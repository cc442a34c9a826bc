/*
 * Page helpers: status-bar icon colour, navigation by route through PageNavigator, and dp-to-pixel
 * conversion.
 */
package app.util.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import app.open.page.nav.PageNavigator;

/** Status-bar and size helpers of the pages. */
public final class PageUtils {
    public static void setStatusBarDarkFont(Activity activity, boolean dark) {
        // The light-status-bar flag exists from API 23; below that nothing changes. The other
        // flags are kept by OR and AND-NOT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void navigate(Context context, String route) {
        PageNavigator.openPage(context, route);
    }

    public static int dp2px(Context context, int dp) {
        // Rounds dp times density, e.g. 10 dp at density 2.75 is 27.5, giving 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
