package app.widget.kit.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import app.ads.api.core.ad.session.IAdContainer;

/**
 * View helpers of the pages.
 */
public final class UiKit {
    private UiKit() {
    }

    /** A page's view group as an ad container; its activity is the one its context belongs to. */
    public static IAdContainer wrapView(final ViewGroup parent) {
        return new IAdContainer() {
            @Override
            public Activity getActivity() {
                Context context = parent.getContext();
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                return context instanceof Activity ? (Activity) context : null;
            }

            @Override
            public ViewGroup getParent() {
                return parent;
            }
        };
    }
}
