// Stand-in for a vendor SDK hook called when the home page's real-time card stops: does nothing here.
package com.qq.joi.c;

import android.content.Context;

public final class imhu {
    public static void o0o000OO(Context context) {
    }
}
