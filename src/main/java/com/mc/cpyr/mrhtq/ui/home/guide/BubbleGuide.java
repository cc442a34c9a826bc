/*
 * A plain relative layout that can only be built from code.
 */
package com.mc.cpyr.mrhtq.ui.home.guide;

import android.content.Context;
import android.widget.RelativeLayout;

public final class BubbleGuide extends RelativeLayout {
    public BubbleGuide(Context context) {
        super(context, null, 0);
    }
}
