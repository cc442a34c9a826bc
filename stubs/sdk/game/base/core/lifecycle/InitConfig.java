// Stand-in for the vendor game/ad SDK (sdk.*): the options the app passes to SdkDispatcher.init.
package sdk.game.base.core.lifecycle;

public final class InitConfig {
    public boolean trackEnabled;
    public boolean keepLifecycleCallbacks;
}
