/*
 * Main-thread coroutine body that publishes a finished compression. It wraps the CompressResult
 * built by CompressListener.onSuccess in Result.Success and sets it on the view model's
 * compressResult, where observers receive it. As with the start and error jobs, launch calls
 * create to bind a real continuation, then invokeSuspend runs on the main dispatcher, which
 * setValue requires.
 */
package bgedit.compress;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import androidx.lifecycle.MutableLiveData;

import app.feature.photo.scene.model.CompressResult;
import app.common.sdk.core.runtime.result.Result;

@DebugMetadata(c = "com.mc.cpyr.molule_change_background.view.vm.ChangeBgEditViewModel$compress$1$1$onSuccess$1", f = "ChangeBgEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class CompressSuccessJob extends SuspendLambda implements Function2<Object, Object, Object> {


    public final CompressListener listener;
    public final CompressResult result;


    @Override
    public final Object invokeSuspend(Object obj) {
        // Propagates a failed resume; a normal resume carries Unit.
        ResultKt.throwOnFailure(obj);
        MutableLiveData<Result<CompressResult>> liveResult = listener.job.viewModel.compressResult;
        // compressResult now holds a success value, replacing the null that CompressStartJob set
        // if it ran first.
        liveResult.setValue(new Result.Success<>(result));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;

        Intrinsics.checkNotNullParameter(completion, "completion");
        final CompressListener listener = this.listener;

        final CompressResult finalResult = this.result;
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);

        MutableLiveData<Result<CompressResult>> liveResult = listener.job.viewModel.compressResult;
        liveResult.setValue(new Result.Success<>(finalResult));
        return Unit.INSTANCE;
    }

    public CompressSuccessJob(CompressListener listener,CompressResult result,Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Every copy shares the same listener and result references.
        return (Continuation<Unit>) (Continuation) new CompressSuccessJob(this.listener,this.result,completion);
    }
}
