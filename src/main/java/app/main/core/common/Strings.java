package app.main.core.common;

import net.vuandroidm.mctspark.R;

/** String resources of the red-packet dialogs. */
public final class Strings {
    public static final int app_name = R.string.app_name;
}
