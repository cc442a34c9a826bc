/*
 * Main-thread coroutine body run when Luban reports a compression error: it sets the view model's
 * compressResult to null and logs the error message under the magic:cam tag.
 * CompressListener.onError creates it with a null continuation and launches it. launch calls
 * create to get a copy bound to a real continuation, then resumes that copy, which runs
 * invokeSuspend.
 */
package bgedit.compress;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import app.util.text.format.StringBuilders;
import app.common.sdk.core.log.vlog.VLog;

@DebugMetadata(c = "com.mc.cpyr.molule_change_background.view.vm.ChangeBgEditViewModel$compress$1$1$onError$1", f = "ChangeBgEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class CompressErrorJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompressListener listener;
    public final Throwable error;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; on a normal resume obj is Unit and
        // is not used further.
        ResultKt.throwOnFailure(obj);
        // Failure is published as null, not as an error Result, the same value CompressStartJob
        // sets when compression starts.
        listener.job.viewModel.compressResult.setValue(null);
        VLog.Scoped logger = VLog.scoped("magic:cam");
        Intrinsics.checkNotNullExpressionValue(logger, "VLog.scoped(TAG)");
        // When error is null, the log line reads "null" after the arrow.
        logger.log(StringBuilders.newStringBuilder("compress img file fail -> ").append(error != null ? error.getMessage() : null).toString());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;


        Intrinsics.checkNotNullParameter(completion, "completion");
        final CompressListener listener = this.listener;

        final Throwable error = this.error;
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);

        listener.job.viewModel.compressResult.setValue(null);
        VLog.Scoped logger = VLog.scoped("magic:cam");
        Intrinsics.checkNotNullExpressionValue(logger, "VLog.scoped(TAG)");
        logger.log(StringBuilders.newStringBuilder("compress img file fail -> ").append(error != null ? error.getMessage() : null).toString());
        return Unit.INSTANCE;
    }

    public CompressErrorJob(CompressListener listener,Throwable error,Continuation continuation) {
        super(2, continuation);

        this.listener = listener;
        this.error = error;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The copy keeps listener and error and is bound to completion.
        return (Continuation<Unit>) (Continuation) new CompressErrorJob(this.listener,this.error,completion);
    }
}
