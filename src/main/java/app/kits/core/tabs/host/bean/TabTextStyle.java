package app.kits.core.tabs.host.bean;

import android.graphics.Typeface;

import net.vuandroidm.mctspark.R;

/**
 * Text style of the tab titles, read by the tab view factory.
 */
public final class TabTextStyle {

    /**
     * In sp.
     */
    public static float textSize = 12.0f;

    /**
     * A Typeface style (Typeface.NORMAL, Typeface.BOLD).
     */
    public static int textStyle = Typeface.NORMAL;

    /**
     * A colour state list resource; the selected state colours the selected tab.
     */
    public static int textColorRes = R.color.selector_bottom_textcolor;
}
