package app.widget.kit.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import java.util.Locale;

import app.ads.api.core.ad.session.IAdContainer;

/**
 * View helpers of the pages.
 */
public final class UiKit {
    private UiKit() {
    }

    /** The value with the given number of decimals (0.5, 3 gives "0.500"). */
    public static String formatDecimal(float value, int digits) {
        return String.format(Locale.US, "%." + digits + "f", value);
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
