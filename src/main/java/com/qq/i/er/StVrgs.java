/*
 * Runs a live wallpaper whose engine plays a video file from the app's external Pictures
 * directory, looping and muted. Each engine owns one MediaPlayer. It is created when the surface
 * appears, started or paused as the wallpaper is shown or hidden, and released when the surface
 * goes away. A file that cannot be opened or prepared leaves the player null, so the later
 * callbacks do nothing.
 */
package com.qq.i.er;

import android.media.MediaPlayer;
import android.os.Environment;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

import com.lib.core.base.util.app.MagicCameraApp;

/**
 * The live wallpaper: plays the downloaded Pictures/wallpaper.mp4 in a loop, silent, while visible.
 */
public class StVrgs extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    final class VideoEngine extends Engine {
        private MediaPlayer player;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            File video = new File(MagicCameraApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "wallpaper.mp4");
            player = new MediaPlayer();
            // The surface is set before prepare so decoded frames are drawn into the wallpaper's
            // surface.
            player.setSurface(holder.getSurface());
            try {
                player.setDataSource(video.getAbsolutePath());
                player.setLooping(true);
                player.setVolume(0f, 0f);
                player.prepare();
                player.start();
            } catch (IOException e) {
                player.release();
                player = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (player == null) return;
            if (visible) player.start();
            else player.pause();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
