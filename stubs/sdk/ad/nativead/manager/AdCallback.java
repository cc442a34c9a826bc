// Stand-in for the vendor game/ad SDK (sdk.*): receives the view of an opened ad.
package sdk.ad.nativead.manager;

import android.app.Activity;
import android.view.View;

public interface AdCallback {
    void onAdView(View view, String type);

    Activity getActivity();
}
