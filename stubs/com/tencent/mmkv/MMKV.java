// Stand-in for MMKV (com.tencent:mmkv), whose native library cannot load on the JVM: the default instance
// as a SharedPreferences file of the application.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.context.AppContextHolder;

public final class MMKV {
    public final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static MMKV defaultMMKV() {
        return new MMKV(AppContextHolder.INSTANCE.getContext().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }
}
