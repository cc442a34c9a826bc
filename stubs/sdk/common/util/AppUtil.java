// Stand-in for the vendor game/ad SDK (sdk.*): process and asset helpers.
package sdk.common.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AppUtil {
    public static boolean isMainProcess(Context context) {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return name == null || name.equals(context.getPackageName());
    }

    /** The asset's text, or "" when it cannot be read. */
    public static String readAssetText(String path, Context context) {
        try (InputStream in = context.getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
