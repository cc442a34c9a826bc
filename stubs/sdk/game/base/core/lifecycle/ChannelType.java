// Stand-in for the vendor game/ad SDK (sdk.*): which channel config a listener is told about.
package sdk.game.base.core.lifecycle;

public enum ChannelType {
    CTYPE_AD,
    CTYPE_MM
}
