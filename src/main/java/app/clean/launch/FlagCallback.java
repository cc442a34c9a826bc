package app.clean.launch;

import app.clean.launch.ad.Step1AdFragment;
import app.lib.base.callback.ResultCallback;

import kotlin.jvm.functions.Function2;

/**
 * Bridges the ad screen's boolean result to a two-argument function, passing the owning Step1AdFragment
 * along with the flag.
 */
public final class FlagCallback implements ResultCallback {
    public final Step1AdFragment step;
    public final Function2 host;

    public FlagCallback(Step1AdFragment step, Function2 host) {
        this.step = step;
        this.host = host;
    }

    @Override
    public void accept(Object obj) {
        // A null or non-Boolean result throws here before the host function runs.
        boolean result = (Boolean) obj;
        this.host.invoke(this.step, result);
    }
}
