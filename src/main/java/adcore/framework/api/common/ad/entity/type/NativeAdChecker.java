package adcore.framework.api.common.ad.entity.type;

/**
 * Tells whether the app draws an ad itself (a native ad) or the SDK opens it.
 */
public interface NativeAdChecker {
    boolean isNativeAd(String adName, int flags);
}
