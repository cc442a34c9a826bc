package app.base.core.util;

import android.widget.Toast;

import com.lib.core.base.util.app.MagicCameraApp;

/** A short toast from code that holds no page. */
public final class ToastUtils {
    public static void show(String text) {
        Toast.makeText(MagicCameraApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
