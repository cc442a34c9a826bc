/*
 * Supplies a video tab whose route is handed out only when its checks pass. createRoute tests, in
 * order, an active HFP state, a blocked configured host, a weak network and no network; the first
 * that matches logs a line and returns null, and the three network cases record code 5 in
 * NetworkGuard. With all checks clear, the route still exists only while flag "4" is set. Title,
 * icon, type and click event are fixed values, and VideoTab extends this class.
 */
package app.tab.home;

import androidx.fragment.app.Fragment;

import net.vuandroidm.mctspark.R;

import router.api.core.provider.RouteProvider;

import app.tab.home.base.model.BaseTab;

import app.common.lib.util.stat.Analytics;

import app.common.lib.util.NetworkGuard;

import app.common.lib.util.device.HfpChecker;

import app.common.lib.route.fragment.FragmentRoute;

import app.common.lib.route.config.flags.FeatureFlags;

import app.base.common.support.log.impl.AppLog;

import app.strings.StringDecoder;

import app.base.common.support.env.config.settings.TabConfig;

public class ConditionalTab extends BaseTab {
    @Override
    public RouteProvider<Fragment> createRoute() {
        // When HFP is active the tab gets no route, and nothing is recorded in NetworkGuard,
        // unlike the three network cases below.
        if (HfpChecker.isHfpActive()) {
            AppLog.getLogger("tab").info("at, ignore HFP ns");
            return null;
        }
        if (NetworkGuard.isBlocked(TabConfig.getHost())) {
            NetworkGuard.recordSkip(5);
            AppLog.log("v " + StringDecoder.blockedText());
            return null;
        }
        if (NetworkGuard.isWeak()) {
            NetworkGuard.recordFail(5);
            AppLog.log("v " + StringDecoder.weakNetworkText());
            return null;
        }
        if (NetworkGuard.isOffline()) {
            NetworkGuard.recordError(5);
            AppLog.log("v " + StringDecoder.offlineText());
            return null;
        }
        // Any non-null value for flag "4" opens the route; the flag's content is not read.
        if (FeatureFlags.get("4") != null) {
            return new FragmentRoute("/open/tab/video");
        }
        return null;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getTitle() {
        return "视频";
    }

    @Override
    public int getIconRes() {
        return R.drawable.tab_ic_video_selector;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void onTabClick() {
        Analytics.trackEvent("nav_video_click");
    }
}
