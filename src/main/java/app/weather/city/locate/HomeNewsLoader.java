/*
 * A Runnable that loads a news fragment for a WeatherHomeFragment and places it into that
 * fragment's news container. On success, NewsFragmentAttacher sets homeState.loading from the
 * overlay setting, logs the mode, swaps the news fragment in with a fade and sizes the container
 * to the refresh layout's height. On error, LocateErrorHandler prints and logs the message and
 * clears the loading flag. Both inner classes work on the outer fragment field, so they act on the
 * home fragment passed in at construction.
 */
package app.weather.city.locate;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mc.cpyr.mrhtq.ui.home.WeatherHomeFragment;

import app.kit.base.core.log.impl.Logger;
import app.news.feed.config.NewsConfig;
import app.sdk.core.news.loader.NewsFragmentLoader;
import app.weather.common.res.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeNewsLoader implements Runnable {
    public final WeatherHomeFragment fragment;

    public HomeNewsLoader(WeatherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FragmentActivity requireActivity = this.fragment.requireActivity();
        new NewsFragmentLoader(null, requireActivity, false, false, false, false, 48).load().subscribe(
                new NewsFragmentAttacher()::invoke, new LocateErrorHandler()::invoke);
    }

    final class LocateErrorHandler extends Lambda implements Function1 {

        LocateErrorHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Throwable th = (Throwable) o;
            th.printStackTrace();
            StringBuilder sb = new StringBuilder();
            sb.append("资讯fragment加载异常-->");
            sb.append(th.getMessage());
            Logger.log(sb.toString());
            // Clears the flag so a failed load does not leave the home screen marked as loading.
            WeatherHomeFragment.getBinding(fragment).homeState.loading = false;
            return Unit.INSTANCE;
        }
    }

    final class NewsFragmentAttacher extends Lambda implements Function1 {

        NewsFragmentAttacher() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Fragment fragment = (Fragment) o;
            // The flag stays true only in overlay mode, that is, when NewsConfig reports that
            // overlay is not disabled.
            WeatherHomeFragment.getBinding(HomeNewsLoader.this.fragment).homeState.loading = !NewsConfig.isOverlayDisabled();
            StringBuilder sb = new StringBuilder();
            sb.append("资讯fragment加载正常--覆盖模式-->");
            sb.append(!NewsConfig.isOverlayDisabled());
            Logger.log(sb.toString());
            FragmentManager parentFragmentManager = HomeNewsLoader.this.fragment.getParentFragmentManager();
            FragmentTransaction beginTransaction = parentFragmentManager.beginTransaction();
            // replace removes any fragment already in the container, so running this again swaps
            // the news fragment instead of stacking a second one.
            beginTransaction.replace(R.id.mrhtq_home_news, fragment, null);
            beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            beginTransaction.commit();
            // Let the news container take the full height of the refresh layout.
            FrameLayout frameLayout = WeatherHomeFragment.getBinding(HomeNewsLoader.this.fragment).mrhtqHomeNews;
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            ViewGroup viewGroup = WeatherHomeFragment.getBinding(HomeNewsLoader.this.fragment).refreshing;
            // getHeight is 0 if the refresh layout has not been laid out yet, and the container
            // then gets height 0. If the layout is 1800 px tall, the container becomes 1800 px.
            layoutParams.height = viewGroup.getHeight();
            FrameLayout frameLayout2 = WeatherHomeFragment.getBinding(HomeNewsLoader.this.fragment).mrhtqHomeNews;
            // Setting the params again is what requests a new layout with the changed height.
            frameLayout2.setLayoutParams(layoutParams);
            return Unit.INSTANCE;
        }
    }
}
