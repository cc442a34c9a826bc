package app.weather.main.ui.tab.main;

import com.qq.b.v.MainTabActivity;

import app.utils.core.common.storage.sp.SpUtils;

/**
 * When the red-packet guide closes: it is not shown again, and the red-packet tab is selected.
 */
public final class GuideCloseListener {

    private final MainTabActivity activity;

    public GuideCloseListener(MainTabActivity activity) {
        this.activity = activity;
    }

    public void onClose() {
        SpUtils.putBoolean("红包", false);
        MainTabActivity.Companion.selectTab(activity, "红包");
    }
}
