/*
 * Decides whether the lock style is on for this device from the current lock config. It chooses a
 * per-ROM flag string, then reads the character for the running Android version's group. When no
 * usable character exists, primary and secondary ROMs default to off and all other devices default
 * to on.
 */
package app.lock.control;

import android.os.Build;

import app.device.rom.RomChecker;
import app.json.naming.HsState;
import app.ui.smartcharge.LockConfigHolder;
import app.ui.smartcharge.LockConfigRecord;

public final class LockStyleChecker {

    public static final boolean isLockStyleEnabledForSdk() {
        LockConfigRecord configRecord = LockConfigHolder.INSTANCE.getCurrentRecord();
        HsState hsState = configRecord != null ? configRecord.state : null;

        String romFlags = null;
        // The first matching ROM check wins, so each device reads at most one flag field.
        if (RomChecker.isPrimaryRom()) {
            romFlags = hsState != null ? hsState.primaryRomFlags : null;
        } else if (RomChecker.isSecondaryRom()) {
            romFlags = hsState != null ? hsState.secondaryRomFlags : null;
        } else if (RomChecker.isTertiaryRom()) {
            romFlags = hsState != null ? hsState.tertiaryRomFlags : null;
        } else if (RomChecker.isQuaternaryRom()) {
            romFlags = hsState != null ? hsState.quaternaryRomFlags : null;
        }
        if (romFlags != null) {
            // One '1'/'0' switch per SDK level group
            char[] array = romFlags.toCharArray();
            int sdkIndexValue;
            int sdkInt = Build.VERSION.SDK_INT;
            // Groups: below N maps to index 0, N and N_MR1 to 1, O and O_MR1 to 2, P to 3, and Q
            // to 4. Any version above Q maps to -1 and uses the fallback below.
            if (sdkInt < Build.VERSION_CODES.N) {
                sdkIndexValue = 0;
            } else {
                switch (sdkInt) {
                    case Build.VERSION_CODES.N:
                    case Build.VERSION_CODES.N_MR1:
                        sdkIndexValue = 1;
                        break;
                    case Build.VERSION_CODES.O:
                    case Build.VERSION_CODES.O_MR1:
                        sdkIndexValue = 2;
                        break;
                    case Build.VERSION_CODES.P:
                        sdkIndexValue = 3;
                        break;
                    case Build.VERSION_CODES.Q:
                        sdkIndexValue = 4;
                        break;
                    default:
                        sdkIndexValue = -1;
                        break;
                }
            }
            // Only the exact character '1' enables the style. Example: flags "01101" on P read
            // index 3, which is '0', so the result is false. Flags "011" on Q have no index 4, so
            // the fallback applies.
            if (sdkIndexValue >= 0 && sdkIndexValue < array.length) {
                return array[sdkIndexValue] == '1';
            }
        }
        // Fallback used when there is no config, no flags for this ROM, or no character for this
        // version.
        if (RomChecker.isSecondaryRom() || RomChecker.isPrimaryRom()) {
            return false;
        }
        RomChecker.isSecondaryRom();
        return true;
    }
}
