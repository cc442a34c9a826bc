package app.popup.scenes;

import android.content.Context;

import kotlin.coroutines.Continuation;

public interface PowerTrigger {
    String getName();

    String getType();

    boolean isSupported(Context context);

    /**
     * Both calls suspend and complete with a Boolean through the continuation.
     */
    Object restore(EventRecord eventRecord, Continuation<? super Boolean> continuation);

    Object trigger(EventRecord eventRecord, Continuation<? super Boolean> continuation);
}
