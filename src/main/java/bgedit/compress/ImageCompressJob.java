package bgedit.compress;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import o000OooO.o0o000OO.o0o000OO.ooO0oO0o_2;
import o000OooO.o0o000OO.o0o000OO.ooOOO00o;

import oOO0O000.o0o000OO.o0o000OO.oO0oOo.o0o000OO;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.common.sdk.core.runtime.appmod.AppMod;

/**
 * Suspend block that carries the view model, the source path, and the rotation and mirror values
 * that CompressListener reads once compression finishes.
 */
@DebugMetadata(c = "com.mc.cpyr.molule_change_background.view.vm.ChangeBgEditViewModel$compress$1", f = "ChangeBgEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class ImageCompressJob extends SuspendLambda implements Function2 {
    public final ChangeBgEditViewModel viewModel;
    public final Context context;
    public final String filePath;
    public final int rotation;
    public final int mirror;

    @Override
    public final Object invokeSuspend(Object obj) {
        o0o000OO.oOO00oOO(obj);

        ooOOO00o.o0o000OO builder = new ooOOO00o.o0o000OO(this.context);
        builder.oOoo00o0.add(new ooO0oO0o_2(builder, this.filePath));

        final ChangeBgEditViewModel changeBgEditViewModel = this.viewModel;
        // null receiver check left by the compiler
        if (changeBgEditViewModel == null) {
            throw null;
        }
        String targetDir;
        // External app storage is used when media is mounted or is not removable. Otherwise the
        // internal files directory is used. Both branches end in a "/magicCamera" subdirectory.
        if (Intrinsics.areEqual("mounted", Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File externalFilesDir = AppMod.Companion.getApp().getExternalFilesDir("");
            targetDir = Intrinsics.stringPlus(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/magicCamera");
        } else {
            File filesDir = AppMod.Companion.getApp().getFilesDir();
            Intrinsics.ooOooo(filesDir, "AppMod.app.filesDir");
            targetDir = filesDir.getAbsolutePath() + "/magicCamera";
        }
        File targetFile = new File(targetDir);
        // The directory is created here, before the builder is given it as a target.
        if (!targetFile.exists()) {
            targetFile.mkdirs();
        }
        // Target directory, the value 100 and the listener are all set before the last builder
        // call, so that call sees every setting.
        builder.ooooOo = targetDir;
        builder.oooo0000 = 100;
        builder.ooOooo = new CompressListener(this);
        builder.o0o000OO();
        return Unit.INSTANCE;
    }

    // Rotation and mirror are only stored here. They are consumed by CompressListener.
    public ImageCompressJob(ChangeBgEditViewModel viewModel,Context context,String filePath,int rotation,int mirror,Continuation continuation) {
        super(2, continuation);

        this.viewModel = viewModel;
        this.context = context;
        this.filePath = filePath;
        this.rotation = rotation;
        this.mirror = mirror;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.oOoo00o0(completion, "completion");
        return (Continuation<Unit>) (Continuation) new ImageCompressJob(this.viewModel,this.context,this.filePath,this.rotation,this.mirror,completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once with Unit.
        return ((ImageCompressJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
