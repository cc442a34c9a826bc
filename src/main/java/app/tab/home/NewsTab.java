/*
 * Supplies the headline news tab. createRoute returns a route only if none of its checks fires: an
 * active HFP state, a blocked configured host, a weak network or no network, tested in that order.
 * Each network case records code 13 through a different NetworkGuard call (skip, fail, error) and
 * logs a StringDecoder text. Even with all checks clear, flag "4" must be present or the result is
 * null, so callers must accept a null route.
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

public class NewsTab extends BaseTab {
    @Override
    public RouteProvider<Fragment> createRoute() {
        if (HfpChecker.isHfpActive()) {
            AppLog.getLogger("tab").info("adt, ignore HFP news");
            return null;
        }
        if (NetworkGuard.isBlocked(TabConfig.getHost())) {
            NetworkGuard.recordSkip(13);
            AppLog.log("n " + StringDecoder.blockedText());
            return null;
        }
        if (NetworkGuard.isWeak()) {
            NetworkGuard.recordFail(13);
            AppLog.log("n " + StringDecoder.weakNetworkText());
            return null;
        }
        if (NetworkGuard.isOffline()) {
            NetworkGuard.recordError(13);
            AppLog.log("n " + StringDecoder.offlineText());
            return null;
        }
        // Only the flag's presence matters; any non-null value opens the news route.
        if (FeatureFlags.get("4") != null) {
            return new FragmentRoute("/open/tab/news");
        }
        return null;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public String getTitle() {
        return "头条";
    }

    @Override
    public int getIconRes() {
        return R.drawable.tab_ic_news_selector;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }

    @Override
    public void onTabClick() {
        Analytics.trackEvent("nav_news_click");
    }
}
