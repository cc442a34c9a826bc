package bgedit.compress;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import oOO0O000.o0o000OO.o0o000OO.oO0oOo.o0o000OO;

import app.util.text.format.StringBuilders;
import app.common.sdk.core.log.vlog.VLog;

/**
 * Clears compressResult and logs the failure message. A null error is logged as "null".
 */
@DebugMetadata(c = "com.mc.cpyr.molule_change_background.view.vm.ChangeBgEditViewModel$compress$1$1$onError$1", f = "ChangeBgEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class CompressErrorJob extends SuspendLambda implements Function2 {
    public final CompressListener listener;
    public final Throwable error;

    @Override
    public final Object invokeSuspend(Object obj) {
        o0o000OO.oOO00oOO(obj);
        // The result is reset to null rather than set to an error Result, so observers see the
        // same value as at start.
        listener.job.viewModel.compressResult.oooO0000(null);
        VLog.Scoped magic_cam = VLog.scoped("magic:cam");
        Intrinsics.ooOooo(magic_cam, "VLog.scoped(TAG)");
        magic_cam.log(StringBuilders.newStringBuilder("compress img file fail -> ").append(error != null ? error.getMessage() : null).toString());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;


        Intrinsics.oOoo00o0(completion, "completion");
        final CompressListener listener = this.listener;

        final Throwable th = this.error;
        completion.getContext();
        o0o000OO.oOO00oOO(Unit.INSTANCE);

        listener.job.viewModel.compressResult.oooO0000(null);
        VLog.Scoped magic_cam = VLog.scoped("magic:cam");
        Intrinsics.ooOooo(magic_cam, "VLog.scoped(TAG)");
        magic_cam.log(StringBuilders.newStringBuilder("compress img file fail -> ").append(th != null ? th.getMessage() : null).toString());
        return Unit.INSTANCE;
    }

    public CompressErrorJob(CompressListener listener,Throwable th,Continuation continuation) {
        super(2, continuation);

        this.listener = listener;
        this.error = th;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.oOoo00o0(completion, "completion");
        return (Continuation<Unit>) (Continuation) new CompressErrorJob(this.listener,this.error,completion);
    }
}
