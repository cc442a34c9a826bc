package app.ads.api.core.ad.session;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A page's ad slot: the view group the ad goes in and its activity.
 */
public interface IAdContainer {
    Activity getActivity();

    ViewGroup getParent();
}
