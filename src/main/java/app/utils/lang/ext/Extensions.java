package app.utils.lang.ext;

import android.os.Bundle;

/** Small language helpers of the dialogs. */
public final class Extensions {
    public static StringBuilder stringBuilder(String start) {
        return new StringBuilder(start);
    }

    /** A bundle of one float value. */
    public static Bundle bundleOf(String key, float value) {
        Bundle bundle = new Bundle();
        bundle.putFloat(key, value);
        return bundle;
    }
}
