/*
 * Main-thread coroutine body run when Luban reports that compression has started: it sets
 * compressResult to null, replacing any earlier result, and logs a start line under the magic:cam
 * tag. CompressListener.onStart creates it with a null continuation. launch calls create to rebind
 * it to a real continuation before invokeSuspend runs on the main dispatcher.
 */
package bgedit.compress;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import app.common.sdk.core.log.vlog.VLog;

@DebugMetadata(c = "com.mc.cpyr.molule_change_background.view.vm.ChangeBgEditViewModel$compress$1$1$onStart$1", f = "ChangeBgEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class CompressStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompressListener listener;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the coroutine was resumed with a failure; a normal resume passes Unit.
        ResultKt.throwOnFailure(obj);
        listener.job.viewModel.compressResult.setValue(null);
        VLog.Scoped logger = VLog.scoped("magic:cam");
        Intrinsics.checkNotNullExpressionValue(logger, "VLog.scoped(TAG)");
        logger.log("start compress img file");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;


        Intrinsics.checkNotNullParameter(completion, "completion");
        final CompressListener listener = this.listener;


        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);

        listener.job.viewModel.compressResult.setValue(null);
        VLog.Scoped logger = VLog.scoped("magic:cam");
        Intrinsics.checkNotNullExpressionValue(logger, "VLog.scoped(TAG)");
        logger.log("start compress img file");
        return Unit.INSTANCE;
    }

    public CompressStartJob(CompressListener listener,Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The new instance shares the same listener and is bound to completion.
        return (Continuation<Unit>) (Continuation) new CompressStartJob(this.listener,completion);
    }
}
