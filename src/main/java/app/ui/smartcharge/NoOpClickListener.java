/*
 * Dialog click listener whose onClick does nothing. One stateless INSTANCE serves every button
 * that needs no action of its own.
 */
package app.ui.smartcharge;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
