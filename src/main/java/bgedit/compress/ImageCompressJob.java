/*
 * Coroutine body, launched on the IO dispatcher by ChangeBgEditViewModel.compress, that sets up
 * Luban for one image and starts it. It chooses a magicCamera folder under the app's external
 * files directory when external storage is mounted or not removable, and under the internal files
 * directory otherwise, creating the folder if it is missing. It then hands Luban a
 * CompressListener holding this job, so the callbacks can read rotation, mirror and viewModel.
 * invokeSuspend returns once Luban is launched, and results arrive later through the listener.
 */
package bgedit.compress;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import top.zibin.luban.Luban;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.lib.core.base.util.app.MagicCameraApp;

@DebugMetadata(c = "com.mc.cpyr.molule_change_background.view.vm.ChangeBgEditViewModel$compress$1", f = "ChangeBgEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class ImageCompressJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangeBgEditViewModel viewModel;
    public final Context context;
    public final String filePath;
    public final int rotation;
    public final int mirror;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in on resume.
        ResultKt.throwOnFailure(obj);

        Luban.Builder builder = Luban.with(this.context).load(this.filePath);

        final ChangeBgEditViewModel changeBgEditViewModel = this.viewModel;
        // null receiver check left by the compiler
        if (changeBgEditViewModel == null) {
            throw null;
        }
        String targetDir;
        // "mounted" is the value of Environment.MEDIA_MOUNTED; external storage that is not
        // removable is chosen even when it is not mounted.
        if (Intrinsics.areEqual("mounted", Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File externalFilesDir = MagicCameraApp.getInstance().getExternalFilesDir("");
            // If getExternalFilesDir returns null, stringPlus writes it as the text "null", giving
            // the relative path null/magicCamera.
            targetDir = Intrinsics.stringPlus(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null, "/magicCamera");
        } else {
            File filesDir = MagicCameraApp.getInstance().getFilesDir();
            Intrinsics.checkNotNullExpressionValue(filesDir, "MagicCameraApp.getInstance().filesDir");
            targetDir = filesDir.getAbsolutePath() + "/magicCamera";
        }
        File targetFile = new File(targetDir);
        if (!targetFile.exists()) {
            // mkdirs also creates any missing parent folders.
            targetFile.mkdirs();
        }
        // ignoreBy(100) makes Luban leave files of 100 KB or less uncompressed.
        builder.setTargetDir(targetDir).ignoreBy(100).setCompressListener(new CompressListener(this)).launch();
        return Unit.INSTANCE;
    }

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
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new ImageCompressJob(this.viewModel,this.context,this.filePath,this.rotation,this.mirror,completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create and runs its invokeSuspend synchronously
        // on the calling thread.
        return ((ImageCompressJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
