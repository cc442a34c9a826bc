/*
 * Writes 2600 × 1800 JPEGs to the app cache, runs ChangeBgEditViewModel.compress on each and waits
 * for its compressResult value. NATIVE graphics mode gives real pixel data and real JPEG encoding,
 * so the file sizes and pixel colours are meaningful. The noisy photo must come out smaller and
 * inside a magicCamera folder. The plain photo must be scaled down as a whole and not cropped. In
 * both cases the longer side is at most 2000 px and the aspect ratio stays within 0.02 of the
 * original.
 */
package bgedit.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import app.common.sdk.core.runtime.result.Result;
import app.feature.photo.scene.model.CompressResult;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeBgEditViewModelTest {

    @Test
    public void aPhotoComesOutSmallerInMagicCamera() throws Exception {
        // A 2600 x 1800 photo of noise, well above Luban's 100 KB threshold.
        int[] pixels = new int[2600 * 1800];
        // A fixed seed makes the noise the same on every run, and OR-ing in 0xff000000 makes each
        // pixel fully opaque.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        Bitmap photo = Bitmap.createBitmap(pixels, 2600, 1800, Bitmap.Config.ARGB_8888);
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // Quality 95 keeps noisy content large once encoded.
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }

        CompressResult result = compress(source);
        File compressed = new File(result.path);
        assertEquals("magicCamera", compressed.getParentFile().getName());
        assertTrue(compressed.length() < source.length());
        assertNotNull(result.bitmap);
        // With a 2600 / 1800 ≈ 1.444 ratio, a 2000 px limit on the longer side means the width is
        // at most 2000 and the height about 1385.
        assertTrue(Math.max(result.bitmap.getWidth(), result.bitmap.getHeight()) <= 2000);
        assertEquals(result.bitmap.getWidth() / (float) result.bitmap.getHeight(), 2600 / 1800f, 0.02f);
    }

    @Test
    public void aLargePlainPhotoIsScaledDownWhole() throws Exception {
        // A 2600 x 1800 photo, blue with a red right edge, small enough for Luban to hand back as it is.
        Bitmap photo = Bitmap.createBitmap(2600, 1800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The red strip covers x = 2400 to 2600, the last 200 of 2600 columns (about 7.7% of the
        // width).
        new Canvas(photo).drawRect(2400, 0, 2600, 1800, red);
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }

        Bitmap bitmap = compress(source).bitmap;
        assertTrue(Math.max(bitmap.getWidth(), bitmap.getHeight()) <= 2000);
        assertEquals(2600 / 1800f, bitmap.getWidth() / (float) bitmap.getHeight(), 0.02f);
        // The rightmost pixel at mid-height is still strongly red, so the right edge survived,
        // which rules out a crop.
        assertTrue(Color.red(bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() / 2)) > 200);
    }

    private static CompressResult compress(File source) throws InterruptedException {
        ChangeBgEditViewModel viewModel = new ChangeBgEditViewModel();
        viewModel.compress(RuntimeEnvironment.getApplication(), source.getPath(), 0, 1);
        // The deadline is 20 s of wall-clock time. Each pass sleeps 20 ms and idles the main
        // looper so a value posted from a background thread gets delivered.
        long end = System.currentTimeMillis() + 20000;
        while (viewModel.compressResult.getValue() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the result is not a Result.Success, the cast throws. If nothing arrived before the
        // deadline, reading data from the null value throws instead.
        return ((Result.Success<CompressResult>) viewModel.compressResult.getValue()).data;
    }
}
