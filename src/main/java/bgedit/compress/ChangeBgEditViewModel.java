package bgedit.compress;

import android.graphics.Bitmap;

import app.feature.photo.manager.ModuleManager;
import app.feature.photo.base.vm.BaseViewModel;
import app.common.sdk.core.runtime.result.Result;
import app.feature.photo.scene.model.CompressResult;
import ooO0o0oo.o00ooOoO.oo00Oo0o;

public final class ChangeBgEditViewModel extends BaseViewModel {
    /**
     * Holds null at start and after failure, and Result.Success after a successful compression.
     */
    public final oo00Oo0o<Result<CompressResult>> compressResult = new oo00Oo0o<>();
    public final oo00Oo0o<String> savedPath = new oo00Oo0o<>();
    public oo00Oo0o<String> statusText = new oo00Oo0o<>();
    public oo00Oo0o<String> errorText = new oo00Oo0o<>();
    public oo00Oo0o<String> hintText = new oo00Oo0o<>();
    public oo00Oo0o<Bitmap> compressedBitmap = new oo00Oo0o<>();
    public ChangeBgEditViewModel() {
        ModuleManager manager = ModuleManager.INSTANCE;
        // ModuleManager init runs every time one of these view models is constructed.
        ModuleManager.get().init();
    }
}
