// Stand-in for the vendor game/ad SDK (sdk.*): a screen size in pixels.
package sdk.ad.base.module.util;

public final class ScreenSize {
    public final int width, height;

    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
