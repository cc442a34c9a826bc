// Stand-in for the vendor ad SDK (vimedia): the message view with a main picture.
package com.vimedia.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import ad.nativerender.AdItem;

public class NativeMsgWithMainPicture extends NativeMsgView {
    public NativeMsgWithMainPicture(Context context) {
        super(context, null, 0);
    }

    public void o0o000OO(NativeData data, AdItem item, List<Bitmap> bitmaps) {
        ooooOo(data, item, bitmaps);
    }
}
