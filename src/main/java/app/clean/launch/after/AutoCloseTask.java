/*
 * Coroutine body, written as a hand-built state machine. It waits for the view model state's
 * closeDelay, then confirms the after-clean page with TRUE through pendingConfirm if that callback
 * is still set. label records progress: 0 before the delay, 1 after resuming from it.
 */
package app.clean.launch.after;

import app.clean.ui.action.ResultCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Confirms the after-clean page by itself once the state's close delay has passed.
 */
public final class AutoCloseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CleanAfterAdFragment fragment;
    private int label;

    public AutoCloseTask(CleanAfterAdFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // On the first run, label is set to 1 before the delay so that the resume lands in the
        // next branch.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            // When delay suspends, this returns now and invokeSuspend is called again with label 1
            // once closeDelay milliseconds have passed. A delay of zero or less returns without
            // suspending and falls straight through.
            if (DelayKt.delay(fragment.getViewModel().getState().closeDelay, this) == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // pendingConfirm is read after the delay, so a callback cleared meanwhile is skipped.
        ResultCallback<Boolean> callback = fragment.pendingConfirm;
        if (callback != null) {
            callback.onResult(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create gives a fresh task with label 0, so invoke always starts at the delay.
        return (Continuation<Unit>) (Continuation) new AutoCloseTask(fragment, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AutoCloseTask) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
