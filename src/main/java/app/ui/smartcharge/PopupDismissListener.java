/*
 * When the popup closes, writes a debug line through the "kl" scoped logger, then re-enables the
 * anchor image 200 ms later.
 */
package app.ui.smartcharge;

import android.widget.ImageView;
import android.widget.PopupWindow;

import app.base.log.VLog;
import kotlin.text.Charsets;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final ImageView anchor;

    public PopupDismissListener(ImageView anchor) {
        this.anchor = anchor;
    }

    @Override
    public final void onDismiss() {
        VLog.ScopedLogger logger = VLog.scoped("kl");
        byte[] bytes = {-110, -13, -121, -13, -106, -28, -99, -34, -74, -41, -91, -62, -89, -12, -105, -27, -128,
                -27, -117, -85, -60, -86, -18, -121, -12, -103, -16, -125, -16, -54, -22, -121, -44, -79, -59, -79,
                -40, -74, -47, -94, -14, -99, -19};
        // Rewrites the array in place: from the end back to index 1, each byte is XORed with the
        // one before it, then index 0 with a fixed key, giving the UTF-8 log text.
        for (int i = bytes.length - 1; i >= 1; i--) {
            bytes[i] ^= bytes[i - 1];
        }
        bytes[0] = (byte) ((byte) 240 ^ bytes[0]);
        logger.d(new String(bytes, Charsets.UTF_8));

        // Re-enable the anchor shortly after the popup is gone.
        anchor.postDelayed(new java.lang.Runnable() {
            @Override
            public final void run() {
                // postDelayed queues this on the anchor's UI thread, so the view state changes on
                // the thread that owns it.
                PopupDismissListener.this.anchor.setEnabled(true);
            }
        }, 200L);
    }
}
