/*
 * Luban's compression callback for one ImageCompressJob: onStart, onError and onSuccess each
 * launch a coroutine on the main dispatcher in GlobalScope to update the view model. Before that,
 * onSuccess works on the calling thread. It decodes the compressed file, rotates it by the
 * negative of job.rotation, mirrors it horizontally when job.mirror is 0, and shrinks it until
 * neither side exceeds 2000 pixels. It then re-encodes it as JPEG and as Base64 text, and wraps
 * the path, the bitmap and the text in a CompressResult tagged SceneEntity.BACK_CHILDHOOD.
 */
package bgedit.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

import top.zibin.luban.OnCompressListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

import app.feature.photo.scene.SceneEntity;
import app.feature.photo.scene.model.CompressResult;
import app.util.text.format.StringBuilders;
import app.common.sdk.core.log.vlog.VLog;

public final class CompressListener implements OnCompressListener{
    public final ImageCompressJob job;

    @Override
    public void onSuccess(File file) {
        try {
            VLog.Scoped logger = VLog.scoped("magic:cam");
            StringBuilder message = StringBuilders.checkedStringBuilder(logger, "VLog.scoped(TAG)", "compress img file suc -> path: ");
            message.append(file != null ? file.getPath() : null);
            message.append(" & size: ");
            message.append(file != null ? Long.valueOf(file.length()) : null);
            logger.log(message.toString());
            int rotation = job.rotation;
            int mirror = job.mirror;
            Bitmap bitmap = null;
            // A null or missing file skips all bitmap work: bitmap stays null, nothing is written
            // to the JPEG stream, and the CompressResult carries a null bitmap.
            if (file != null && file.exists()) {
                Matrix matrix = new Matrix();
                // The angle is negated, so rotation 90 becomes -90 degrees.
                matrix.postRotate(-(float) rotation);
                if (mirror == 0) {
                    matrix.postScale(-1.0f, 1.0f);
                }
                Bitmap decoded = BitmapFactory.decodeFile(file.getPath());
                // decodeFile returns null for an unreadable image; this check then throws, and the
                // throw leaves onSuccess through the outer catch without launching any coroutine.
                Intrinsics.checkNotNullExpressionValue(decoded, "bitmap");
                int width = decoded.getWidth();
                int height = decoded.getHeight();
                while (true) {
                    // Each pass multiplies both sides by 0.8, truncating, until both are at most
                    // 2000. For example, 4000x3000 goes to 3200x2400, then 2560x1920, then
                    // 2048x1536, and stops at 1638x1228.
                    if (!(height > 2000 || width > 2000)) {
                        break;
                    }
                    width = (int) (width * 0.8f);
                    height = (int) (height * 0.8f);
                }
                // The whole decoded image is scaled to width x height.
                matrix.preScale(width / (float) decoded.getWidth(), height / (float) decoded.getHeight());
                // preScale puts the size factors ahead of the rotation and mirror already in the
                // matrix; filter true smooths the downscaled pixels.
                bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            }
            VLog.Scoped sizeLogger = VLog.scoped("magic:cam");
            StringBuilder sizeMessage = StringBuilders.checkedStringBuilder(sizeLogger, "VLog.scoped(TAG)", "imgBitmap w = : ");
            sizeMessage.append(bitmap != null ? Integer.valueOf(bitmap.getWidth()) : null);
            sizeMessage.append(" & h =  ");
            sizeMessage.append(bitmap != null ? Integer.valueOf(bitmap.getHeight()) : null);
            sizeLogger.log(sizeMessage.toString());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            String base64;
            try {
                if (bitmap != null) {
                    // Quality 100 is the highest JPEG quality.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                }
                stream.flush();
                // Flag 0 is Base64.DEFAULT, which breaks the output into lines.
                base64 = Base64.encodeToString(stream.toByteArray(), 0);
            } catch (Throwable e) {
                // On failure the stream is closed with the error attached as context, and the
                // error then reaches the outer catch.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(stream, e);
                }
            }
            CloseableKt.closeFinally(stream, null);
            Intrinsics.checkNotNullExpressionValue(base64, "ByteArrayOutputStream().…Base64.DEFAULT)\n        }");
            final CompressResult compressResult = new CompressResult(file != null ? file.getPath() : null, bitmap,base64, SceneEntity.BACK_CHILDHOOD);
            // Delivery runs on the main dispatcher because LiveData.setValue must be called on the
            // main thread.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CompressSuccessJob(this,compressResult,null));
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself and never returns a value, so any Throwable, checked or
            // not, leaves onSuccess unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onError(Throwable error) {
        // onError does no work on Luban's thread; it only hands the error to CompressErrorJob.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CompressErrorJob(this,error,null));
    }

    @Override
    public void onStart() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CompressStartJob(this,null));
    }

    public CompressListener(ImageCompressJob job) {
        this.job = job;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so the Throwable passes through as it is.
        throw (T) thrown;
    }
}
