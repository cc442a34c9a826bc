package app.weather.city.locate;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyFilter implements DialogInterface.OnKeyListener {
    /**
     * Stateless, so one shared instance serves every dialog.
     */
    public static final BackKeyFilter INSTANCE = new BackKeyFilter();

    // Consumes the back key so it cannot close the dialog.
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Other keys return false and keep their default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
