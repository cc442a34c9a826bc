// Stand-in for the vendor ad SDK (vimedia): the full-screen native view.
package com.vimedia.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;

public class NativeFullScreenView extends NativeMsgView {
    public NativeFullScreenView(Context context) {
        super(context, null, 0);
    }

    public void ooooOo(NativeData data, Bitmap bitmap) {
        bind(data, null, bitmap);
    }
}
