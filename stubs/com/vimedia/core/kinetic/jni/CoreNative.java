// Stand-in for the vendor SDK's native core (libvigame), which cannot load on the JVM: records the calls.
package com.vimedia.core.kinetic.jni;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CoreNative {
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    public static void init() {
        calls.add("init");
    }

    public static void nativeInitNetMMC() {
        calls.add("initNetMMC");
    }

    public static void nativeSetActive(int active) {
        calls.add("active:" + active);
    }
}
