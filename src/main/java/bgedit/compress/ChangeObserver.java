/*
 * Adapts a ContentObserver to a Kotlin function: each onChange call forwards the selfChange flag,
 * boxed as a Boolean, to listener, on whatever thread the given Handler dispatches to.
 */
package bgedit.compress;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.jvm.functions.Function1;

public final class ChangeObserver extends ContentObserver {
    public final Function1 listener;

    public ChangeObserver(final Function1 listener,final Handler handler){
        super(handler);
        this.listener = listener;
    }


    @Override
    public void onChange(boolean selfChange) {
        listener.invoke(selfChange);
    }
}
