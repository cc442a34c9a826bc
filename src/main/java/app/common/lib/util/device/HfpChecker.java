package app.common.lib.util.device;

import android.content.Context;
import android.media.AudioManager;

import com.lib.core.base.util.app.MagicCameraApp;

/**
 * Bluetooth hands-free (HFP) state.
 */
public final class HfpChecker {

    /**
     * True while audio goes over a Bluetooth SCO link, as during a hands-free call.
     */
    public static boolean isHfpActive() {
        AudioManager audioManager = (AudioManager) MagicCameraApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isBluetoothScoOn();
    }
}
