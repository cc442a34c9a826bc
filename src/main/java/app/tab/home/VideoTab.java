/*
 * Subclass of ConditionalTab that keeps its title, icon and click event but replaces the route and
 * the type. createRoute repeats the parent's ordered checks with code 5. It then gates the final
 * route on flag "3" rather than "4" and points at a different fragment path.
 */
package app.tab.home;

import androidx.fragment.app.Fragment;

import router.api.core.provider.RouteProvider;

import app.common.lib.util.NetworkGuard;

import app.common.lib.util.device.HfpChecker;

import app.common.lib.route.fragment.FragmentRoute;

import app.common.lib.route.config.flags.FeatureFlags;

import app.base.common.support.log.impl.AppLog;

import app.strings.StringDecoder;

import app.base.common.support.env.config.settings.TabConfig;

public final class VideoTab extends ConditionalTab {
    @Override
    public RouteProvider<Fragment> createRoute() {
        if (HfpChecker.isHfpActive()) {
            AppLog.getLogger("tab").info("adt, ignore HFP video");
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
        // Flag "4", which opens the parent's route, has no effect here; only the presence of flag
        // "3" decides.
        if (FeatureFlags.get("3") != null) {
            return new FragmentRoute("/dazibao/fragment/video");
        }
        return null;
    }

    @Override
    public int getType() {
        return 801;
    }

}
