// Stand-in for the vendor ad SDK (adsdk): loads a native ad's images for the SDK's views.
package adsdk.core.ad.loader;

public final class NativeAssetLoader {
    private static final NativeAssetLoader INSTANCE = new NativeAssetLoader();

    public static NativeAssetLoader getInstance() {
        return INSTANCE;
    }
}
