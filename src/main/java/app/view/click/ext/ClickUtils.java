/*
 * Sets a view's click listener through one static helper.
 */
package app.view.click.ext;

import android.view.View;

public final class ClickUtils {
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
