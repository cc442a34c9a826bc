package app.scenes.resume;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

/**
 * Passes each Boolean it receives to cont as is; anything other than a Boolean fails the cast.
 */
public final class ResumeWithResultCallback extends Lambda implements Function1 {
    public final Continuation cont;

    public ResumeWithResultCallback(Continuation cont) {
        super(1);
        this.cont = cont;
    }

    @Override
    public Object invoke(Object o) {
        Boolean bool = (Boolean) o;
        this.cont.resumeWith(bool);
        return Unit.INSTANCE;
    }
}
