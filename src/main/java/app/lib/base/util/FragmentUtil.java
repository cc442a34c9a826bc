package app.lib.base.util;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Adds pages into a container of a fragment manager.
 */
public final class FragmentUtil {
    public static final FragmentUtil INSTANCE = new FragmentUtil();

    public void add(FragmentManager fragmentManager, Fragment fragment, int containerId, String tag) {
        Log.i("FragmentUtil", "add: fragment:" + fragment);
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /** The shape of a Kotlin call with default arguments: bit 8 of mask leaves the tag out. */
    public static void addWithDefaults(FragmentUtil util, FragmentManager fragmentManager, Fragment fragment, int containerId,
                                       String tag, int mask) {
        util.add(fragmentManager, fragment, containerId, (mask & 8) != 0 ? null : tag);
    }
}
