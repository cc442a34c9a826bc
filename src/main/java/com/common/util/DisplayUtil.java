/*
 * Static helpers: getDrawable returns null for resource id 0 without a lookup. dip2px rounds dp
 * times density to the nearest pixel, so 10dp at density 2.75 gives (int)(27.5 + 0.5) = 28.
 */
package com.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Screen sizes (cached once read) and dp conversion. */
public final class DisplayUtil {
    public static int statusBarHeight;
    public static int screenWidth;

    private DisplayUtil() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
