// Stand-in for the vendor game/ad SDK's context holder (platform.context).
package platform.context;

import android.content.Context;

public final class ContextHelper {
    public static Context context;

    public static void setContext(Context context) {
        ContextHelper.context = context;
    }
}
