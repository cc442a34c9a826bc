package app.kits.core.tabs.host.bean;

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
     * A Typeface style: 0 normal, 1 bold.
     */
    public static int textStyle = 0;

    /**
     * A colour state list resource; the selected state colours the selected tab.
     */
    public static int textColorRes = R.color.selector_bottom_textcolor;
}
