// Stand-in for the vendor game/ad SDK (sdk.*): the data of a native banner.
package sdk.ad.nativead.render;

import com.vimedia.ad.nat.NativeData;

import org.json.JSONObject;

import ad.nativerender.AdItem;

public class BannerNativeData extends NativeData {
    public BannerNativeData(AdItem item, JSONObject data) {
        super(item, data);
    }
}
