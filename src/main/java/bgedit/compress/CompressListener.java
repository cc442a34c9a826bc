package bgedit.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

import o000OooO.o0o000OO.o0o000OO.oO0oOo;

import oOo00oo0.o0o000OO.oOoo000o_2;
import oOo00oo0.o0o000OO.oOooO0oo;

import kotlin.jvm.internal.Intrinsics;

import oOO0O000.o0o000OO.o0o000OO.oO0oOo.o0o000OO;

import app.feature.photo.scene.SceneEntity;
import app.feature.photo.scene.model.CompressResult;
import app.util.text.format.StringBuilders;
import app.common.sdk.core.log.vlog.VLog;

/**
 * Compression callback. Each outcome posts a job that updates the view model's compressResult.
 */
public final class CompressListener implements oO0oOo{
    public final ImageCompressJob job;

    @Override
    public void ooooOo(File file) {
        try {
            VLog.Scoped magic_cam = VLog.scoped("magic:cam");
            StringBuilder message = StringBuilders.checkedStringBuilder(magic_cam, "VLog.scoped(TAG)", "compress img file suc -> path: ");
            message.append(file != null ? file.getPath() : null);
            message.append(" & size: ");
            message.append(file != null ? Long.valueOf(file.length()) : null);
            magic_cam.log(message.toString());
            int rotation = job.rotation;
            int mirror = job.mirror;
            Bitmap bitmap = null;
            if (file != null && file.exists()) {
                Matrix matrix = new Matrix();
                // The rotation is negated: a rotation of 90 becomes a -90 degree turn.
                matrix.postRotate(-(float) rotation);
                // Mirror 0 flips horizontally. Any other value leaves the image unflipped.
                if (mirror == 0) {
                    matrix.postScale(-1.0f, 1.0f);
                }
                Bitmap decodeFile = BitmapFactory.decodeFile(file.getPath());
                Intrinsics.ooOooo(decodeFile, "bitmap");
                int width = decodeFile.getWidth();
                int height = decodeFile.getHeight();
                // Shrinks both sides by 0.8 until neither exceeds 2000. For example, 4000x3000
                // goes to 3200x2400, then 2560x1920, then 2048x1536, then 1638x1228.
                while (true) {
                    if (!(height > 2000 || width > 2000)) {
                        break;
                    }
                    width = (int) (width * 0.8f);
                    height = (int) (height * 0.8f);
                }
                // Width and height select the region taken from the decoded image, starting at
                // 0,0.
                bitmap = Bitmap.createBitmap(decodeFile, 0, 0, width, height, matrix, true);
            }
            VLog.Scoped magic_cam2 = VLog.scoped("magic:cam");
            StringBuilder sizeMessage = StringBuilders.checkedStringBuilder(magic_cam2, "VLog.scoped(TAG)", "imgBitmap w = : ");
            sizeMessage.append(bitmap != null ? Integer.valueOf(bitmap.getWidth()) : null);
            sizeMessage.append(" & h =  ");
            sizeMessage.append(bitmap != null ? Integer.valueOf(bitmap.getHeight()) : null);
            magic_cam2.log(sizeMessage.toString());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            String encodeToString;
            try {
                if (bitmap != null) {
                    // JPEG at quality 100. With a null bitmap the stream stays empty.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                }
                stream.flush();
                encodeToString = Base64.encodeToString(stream.toByteArray(), 0);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    o0o000OO.o0OoOoo(stream, e);
                }
            }
            o0o000OO.o0OoOoo(stream, null);
            Intrinsics.ooOooo(encodeToString, "ByteArrayOutputStream().…Base64.DEFAULT)\n        }");
            final CompressResult compressResult = new CompressResult(file != null ? file.getPath() : null, bitmap,encodeToString, SceneEntity.BACK_CHILDHOOD);
            o0o000OO.oooOOOO(oOooO0oo.ooO0oO0o, oOoo000o_2.o0o000OO(), null, new CompressSuccessJob(this,compressResult,null), 2, null);
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void o0o000OO(Throwable th) {
        o0o000OO.oooOOOO(oOooO0oo.ooO0oO0o, oOoo000o_2.o0o000OO(), null, new CompressErrorJob(this,th,null), 2, null);
    }

    @Override
    public void onStart() {
        o0o000OO.oooOOOO(oOooO0oo.ooO0oO0o, oOoo000o_2.o0o000OO(), null, new CompressStartJob(this,null), 2, null);
    }

    public CompressListener(ImageCompressJob job) {
        this.job = job;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
