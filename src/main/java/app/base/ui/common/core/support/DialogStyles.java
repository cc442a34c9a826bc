/*
 * Gives dialogs one shared style through INSTANCE: the DialogFullScreen theme resource and
 * DialogFragment's no-title style.
 */
package app.base.ui.common.core.support;

import androidx.fragment.app.DialogFragment;

import net.vuandroidm.mctspark.R;

/** The dialogs' shared style: full-screen theme, no title. */
public final class DialogStyles {
    public static final DialogStyles INSTANCE = new DialogStyles();

    public int getFullscreenTheme() {
        return R.style.DialogFullScreen;
    }

    public int getDialogStyle() {
        // Pass this with the theme above to DialogFragment.setStyle(style, theme).
        return DialogFragment.STYLE_NO_TITLE;
    }
}
