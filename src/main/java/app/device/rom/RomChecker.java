/*
 * Tells vendor ROMs apart by comparing fixed manufacturer names with Build.MANUFACTURER.
 */
package app.device.rom;

import android.os.Build;

/**
 * Which vendor ROM the device runs, by its manufacturer.
 */
public final class RomChecker {

    private static boolean is(String manufacturer) {
        // The match ignores case, so a reported "xiaomi" still matches "Xiaomi". Other ROMs from
        // the same maker are not told apart.
        return manufacturer.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isPrimaryRom() {
        return is("Xiaomi");
    }

    public static boolean isSecondaryRom() {
        return is("HUAWEI");
    }

    public static boolean isTertiaryRom() {
        return is("OPPO");
    }

    public static boolean isQuaternaryRom() {
        return is("vivo");
    }
}
