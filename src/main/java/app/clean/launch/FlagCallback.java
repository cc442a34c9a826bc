package app.clean.launch;

import app.clean.launch.ad.AdManager;
import app.lib.base.callback.ResultCallback;

import kotlin.jvm.functions.Function2;

/**
 * Bridges the ad screen's boolean result to a two-argument function, passing the owning AdManager
 * along with the flag.
 */
public final class FlagCallback implements ResultCallback {
    public final AdManager step;
    public final Function2 host;

    public FlagCallback(AdManager adManager, Function2 function2) {
        this.step = adManager;
        this.host = function2;
    }

    @Override
    public void accept(Object obj) {
        // A null or non-Boolean result throws here before the host function runs.
        boolean booleanValue = (Boolean) obj;
        this.host.invoke(this.step, booleanValue);
    }
}
