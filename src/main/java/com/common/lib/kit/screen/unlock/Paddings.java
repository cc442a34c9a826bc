/*
 * Fixed paddings in dp, turned into pixels with the system display density: DEFAULT's 24dp becomes
 * Math.round(24 × 3.0) = 72px at density 3.0.
 */
package com.common.lib.kit.screen.unlock;

import android.content.res.Resources;

/**
 * Paddings of the unlock pages.
 */
public enum Paddings {
    DEFAULT(24);

    public final int dp;

    Paddings(int dp) {
        this.dp = dp;
    }

    public int pixels() {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
