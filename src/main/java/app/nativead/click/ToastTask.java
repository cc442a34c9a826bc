/*
 * Shows the given message as a short Toast when run, so that a toast can be posted to a handler as
 * a Runnable.
 */
package app.nativead.click;

import android.content.Context;
import android.widget.Toast;

public class ToastTask implements Runnable {
    public final Context context;
    public final String message;

    public ToastTask(Context context, String toastText) {
        this.context = context;
        message = toastText;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
