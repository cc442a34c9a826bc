/*
 * Variant of NewsTab whose createRoute repeats the same ordered checks with code 13 but leads to a
 * different fragment path. It also reports type 800 and is cacheable. Title, icon and click
 * tracking come from NewsTab unchanged.
 */
package app.tab.home;

import androidx.fragment.app.Fragment;

import com.tz.gg.pipe.kl.KL;

import router.api.core.provider.RouteProvider;

import app.common.lib.service.Router;

import app.common.lib.util.NetworkGuard;

import app.common.lib.util.device.HfpChecker;

import app.common.lib.route.fragment.FragmentRoute;

import app.common.lib.route.config.flags.FeatureFlags;

import app.base.common.support.log.impl.AppLog;

import app.strings.StringDecoder;

import app.base.common.support.env.config.settings.TabConfig;

public final class DazibaoNewsTab extends NewsTab {
    @Override
    public RouteProvider<Fragment> createRoute() {
        if (HfpChecker.isHfpActive()) {
            AppLog.getLogger("tab").info("at, ig HFP ns");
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
        // The KL lookup may return null. The route is then still returned, just without the
        // service being switched on.
        if (FeatureFlags.get("4") != null) {
            // Switch the KL service on before handing out the news page
            KL kl = (KL) Router.getService("/kls/kl");
            if (kl != null) {
                kl.setEnabled(true);
            }
            return new FragmentRoute("/dazibao/fragment/news");
        }
        return null;
    }

    @Override
    public int getType() {
        return 800;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }
}
