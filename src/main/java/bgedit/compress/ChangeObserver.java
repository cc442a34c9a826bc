package bgedit.compress;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.jvm.functions.Function1;

public final class ChangeObserver extends ContentObserver {
    public final Function1 listener;

    /**
     * With a null handler, ContentObserver delivers onChange on an arbitrary thread.
     */
    public ChangeObserver(final Function1 walletChangeListener,final Handler handler){
        super(handler);
        this.listener = walletChangeListener;
    }


    @Override
    public void onChange(boolean z) {
        // Passes the selfChange flag, boxed as a Boolean, to the listener.
        listener.invoke(z);
    }
}
