/*
 * Holds the LiveData a background-edit screen observes and starts photo compression: compress
 * launches an ImageCompressJob on the IO dispatcher in GlobalScope, which hands the file to Luban.
 * The listener callbacks then post back on the main dispatcher to set compressResult to null on
 * start or error, and to a Result.Success on success.
 */
package bgedit.compress;

import android.graphics.Bitmap;

import app.feature.photo.manager.ModuleManager;
import app.base.mvvm.core.ui.BaseViewModel;
import app.common.sdk.core.runtime.result.Result;
import app.feature.photo.scene.model.CompressResult;
import androidx.lifecycle.MutableLiveData;

import android.content.Context;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ChangeBgEditViewModel extends BaseViewModel {
    /**
     * The compression jobs write this field: null after start or failure, and Result.Success
     * wrapping the CompressResult after success.
     */
    public final MutableLiveData<Result<CompressResult>> compressResult = new MutableLiveData<>();
    public final MutableLiveData<String> savedPath = new MutableLiveData<>();
    public MutableLiveData<String> statusText = new MutableLiveData<>();
    public MutableLiveData<String> errorText = new MutableLiveData<>();
    public MutableLiveData<String> hintText = new MutableLiveData<>();
    public MutableLiveData<Bitmap> compressedBitmap = new MutableLiveData<>();
    public ChangeBgEditViewModel() {
        ModuleManager.get().init();
    }

    /** Compresses the photo at path into magicCamera; the result comes in compressResult. */
    public void compress(Context context, String path, int rotation, int mirror) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new ImageCompressJob(this, context, path, rotation, mirror, null));
    }
}
