// Stand-in for the vendor game/ad SDK (sdk.*): a channel result.
package sdk.game.base.core.lifecycle;

public enum ResultCode {
    SUCCESS
}
