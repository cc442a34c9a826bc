// Stand-in for the vendor game/ad SDK (sdk.*): the SDK's runtime, holding the current activity.
package sdk.game.base.core.lifecycle;

import android.app.Activity;
import android.content.Context;

public final class SdkRuntime {
    private static final SdkRuntime INSTANCE = new SdkRuntime();

    public static SdkRuntime getInstance() {
        return INSTANCE;
    }

    public Activity activity;

    public Context getContext() {
        return activity != null ? activity.getApplicationContext() : null;
    }
}
