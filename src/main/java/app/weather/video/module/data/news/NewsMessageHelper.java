package app.weather.video.module.data.news;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.ads.sdk.core.manager.AdManager;
import app.common.widget.feed.news.config.NewsMessageOptions;

/** Shows a page's news/message ad: loads the ad position into a slot at the bottom of the page. */
public final class NewsMessageHelper {
    public NewsMessageHelper(FragmentActivity activity, String adKey, NewsMessageOptions options, LifecycleOwner owner) {
        FrameLayout slot = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(slot, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        AdManager.getInstance().load(adKey, slot, owner, result -> { });
    }
}
