/*
 * Writes debug lines under the tag "redpacket" through INSTANCE.
 */
package app.base.ui.common.log;

import android.util.Log;

/** The dialogs' debug log. */
public final class LogHelper {
    public static final LogHelper INSTANCE = new LogHelper();

    public void d(String message) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Log.d("redpacket", String.valueOf(message));
    }
}
