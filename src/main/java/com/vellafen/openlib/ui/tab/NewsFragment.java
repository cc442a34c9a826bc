/*
 * Inflates a container layout and, on a fresh start only, asks the news SDK loader for a feed
 * fragment. The feed goes into open_news_feed when it arrives; a failure is logged instead.
 */
package com.vellafen.openlib.ui.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.kit.base.core.log.impl.Logger;
import app.lib.base.R;
import app.sdk.core.news.loader.NewsFragmentLoader;

/**
 * The news tab's page: shows the news feed that the news SDK's loader gives, in its container.
 */
@Route(path = "/open/tab/news")
public class NewsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.open_fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child fragment manager restores the feed fragment, so loading again
        // is skipped.
        if (savedInstanceState != null) {
            return;
        }
        // replace rather than add, so a second delivered feed swaps out the first instead of
        // stacking on it.
        new NewsFragmentLoader(null, requireActivity(), false, false, false, false, 48).load().subscribe(
                feed -> getChildFragmentManager().beginTransaction().replace(R.id.open_news_feed, feed).commit(),
                error -> Logger.e(error, "news feed not loaded"));
    }
}
