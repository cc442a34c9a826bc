/*
 * Shows one button per wallpaper target. A tap closes the dialog, then a background thread
 * downloads the image whose URL the activity's detail view model holds, decodes it and passes it
 * to WallpaperManager with that button's flags. The outcome comes back as a toast posted to the
 * main thread.
 */
package com.mc.cpyr.module_wallpaper.dialog;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.lib.core.base.util.app.MagicCameraApp;
import com.lib.core.dialog.BaseDialog;
import com.lib.core.tools.net.HttpClientFactory;
import com.mc.cpyr.module_wallpaper.viewmodel.WallpaperDetailViewModel;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks where the wallpaper page's image goes (home screen, lock screen or both) and sets it there.
 */
public final class ImageApplyDialog extends BaseDialog<Integer> {
    public static final String[] CHOICES = {"设为桌面壁纸", "设为锁屏壁纸", "同时设置"};
    /**
     * FLAGS matches CHOICES by index: home screen, lock screen, then both OR'd together. The two
     * arrays must keep the same length and order.
     */
    private static final int[] FLAGS = {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK,
            WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < CHOICES.length; i++) {
            Button button = new Button(inflater.getContext());
            button.setText(CHOICES[i]);
            final int flag = FLAGS[i];
            button.setOnClickListener(v -> apply(flag));
            root.addView(button);
        }
        return root;
    }

    private void apply(int flag) {
        // Scoping the provider to the activity shares one WallpaperDetailViewModel among that
        // activity's fragments. Its item must be set before a tap, or reading url throws.
        String url = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory())
                .get(WallpaperDetailViewModel.class).item.url;
        dismissAllowingStateLoss();
        // The toast must be shown on the main thread, so the worker posts it through this handler.
        // Both the toast and WallpaperManager use the application instance, so neither depends on
        // the dismissed dialog.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String message;
            try (Response response = HttpClientFactory.createClient(false, false)
                    .newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = response.body().byteStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                WallpaperManager.getInstance(MagicCameraApp.getInstance()).setBitmap(bitmap, null, true, flag);
                message = "壁纸设置成功";
            } catch (IOException | RuntimeException e) {
                android.util.Log.w("ImageApplyDialog", "apply " + url, e);
                message = "壁纸设置失败";
            }
            final String text = message;
            main.post(() -> Toast.makeText(MagicCameraApp.getInstance(), text, Toast.LENGTH_SHORT).show());
        }, "wallpaper-apply").start();
    }
}
