// Stand-in for the vendor ad SDK: a native-ad loader with its cache of loaded data by ad id.
package ad.nativerender;

import com.vimedia.ad.nat.NativeData;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdLoader {
    public final NativeCache nativeCache = new NativeCache();
    public AdItem adItem;

    public static final class NativeCache {
        public final Map<Integer, NativeData> dataMap = new HashMap<>();
    }

    public final class LoadCallback implements AdItem.Callback {
        public final NativeAdLoader outer = NativeAdLoader.this;
    }
}
