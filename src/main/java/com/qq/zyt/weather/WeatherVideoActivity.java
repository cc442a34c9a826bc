/*
 * Plays a weather video in an ExoPlayer and switches between portrait and landscape fullscreen.
 * setupViews builds the player and wires the views. observeViewModel requests the video link on an
 * io thread and hands the result to the view model. Its videoLink observer then calls playUrl,
 * which needs the player that setupViews created. onConfigurationChanged keeps the window flags,
 * the top inset and the fullscreen field in step with orientation. The rotation observer is
 * registered in registerRotationObserver, and onDestroy releases the player and unregisters that
 * observer.
 */
package com.qq.zyt.weather;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.MediaItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.task.signin.ui.ViewModelFactory;
import app.weather.video.player.viewmodel.VideoLinkViewModel;
import app.task.signin.ui.VideoLinkResultHandler;
import app.weather.video.player.ui.event.handler.FullscreenClickListener;
import app.weather.video.player.ui.event.handler.VideoPlayerListener;
import app.weather.model.WeatherVideoLinkData;
import app.weather.video.module.data.news.NewsMessageHelper;
import app.weather.video.module.data.remote.api.ApiClient;
import app.weather.video.module.data.remote.api.VideoApiService;
import app.weather.video.module.main.R;
import app.weather.video.module.main.databinding.MrhtqActivityVideoBinding;
import app.common.base.mvvm.ui.BaseMvvmActivity;
import app.base.mvvm.core.ui.BaseViewModel;
import app.common.base.mvvm.ui.StatusObserver;
import app.common.widget.feed.news.config.NewsMessageOptions;

/**
 * 天气视频页的实现
 */
@Route(path = "/weather/video/activity")
public final class WeatherVideoActivity extends BaseMvvmActivity {

    /**
     * Set to true by the landscape branch of onConfigurationChanged and false by the portrait
     * branch; the toolbar's navigation click reads it.
     */
    public boolean fullscreen;

    /**
     * Stays null until setupViews runs, which is why onPause and onDestroy check it for null.
     */
    public SimpleExoPlayer player;

    // Reacts to changes of the system auto-rotate setting.
    public final ContentObserver rotationObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange) {
            // The orientation follows the auto-rotate setting's current value.
            setRequestedOrientation(Settings.System.getInt(getContentResolver(), "accelerometer_rotation", 0) == 1 ?
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR :
                    ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    };

    /**
     * Sets the media item, prepares the player, then starts it with setPlayWhenReady(true). The player
     * must already exist from setupViews.
     */
    public static final void playUrl(WeatherVideoActivity activity, String url) {

        MediaItem mediaItem = MediaItem.fromUri(url);

        // setMediaItem replaces any earlier item, so each new link restarts playback from the new
        // URL.
        activity.player.setMediaItem(mediaItem);
        activity.player.prepare();
        activity.player.setPlayWhenReady(true);
    }

    @Override
    public BaseViewModel obtainViewModel() {
        // ViewModelProvider scopes the VideoLinkViewModel to this activity and returns the
        // existing instance when one is already stored.
        return new ViewModelProvider(this, new ViewModelFactory()).get(VideoLinkViewModel.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            // Pairs with the setPlayWhenReady(true) in playUrl, so playback stops while the page is
            // paused.
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void observeViewModel() {
        // Status changes from the view model are passed to a StatusObserver bound to this
        // activity.
        getViewModel().status.observe(this, new StatusObserver<>(this));

        ((VideoLinkViewModel) getViewModel()).videoLink.observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                WeatherVideoLinkData videoLinkData = (WeatherVideoLinkData) obj;

                // A null emission is ignored, so playUrl is only called with actual link data.
                if (videoLinkData != null) {
                    WeatherVideoActivity.playUrl(WeatherVideoActivity.this, videoLinkData.weatherUrl);
                }
            }
        });

        // The request is subscribed on the io scheduler and its result is delivered on the main
        // thread to a VideoLinkResultHandler that holds this view model.
        VideoLinkViewModel viewModel = (VideoLinkViewModel) getViewModel();
        ApiClient apiClient = ApiClient.INSTANCE;
        ((VideoApiService) ApiClient.service.getValue()).fetchVideoLink()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoLinkResultHandler<>(viewModel));
    }

    @Override
    public void setupViews() {
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);

        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(1280);

        // The guard is needed because layoutInDisplayCutoutMode and SHORT_EDGES exist only from
        // API 28 (P). With SHORT_EDGES, content can extend into a cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(layoutParams);
        }

        // The same player instance is attached to the PlayerView, receives the listener below and
        // is later used by playUrl, onPause and onDestroy.
        this.player = new SimpleExoPlayer.Builder(this).build();
        PlayerView playerView = ((MrhtqActivityVideoBinding) getBinding()).playerView;

        playerView.setPlayer(this.player);
        SimpleExoPlayer simpleExoPlayer = this.player;

        VideoPlayerListener playerListener = new VideoPlayerListener(this);
        simpleExoPlayer.addListener(playerListener);

        ((ImageView) ((MrhtqActivityVideoBinding) getBinding()).playerView.findViewById(R.id.exo_fullscreen_button))
                .setOnClickListener(new FullscreenClickListener(this));

        ((MrhtqActivityVideoBinding) getBinding()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // Leaves fullscreen first, otherwise closes the page.
            @Override
            public final void onClick(View view) {
                WeatherVideoActivity activity = WeatherVideoActivity.this;
                // In fullscreen the value is 1, which is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
                // It requests portrait, and the portrait branch of onConfigurationChanged then
                // clears fullscreen. Otherwise the value is 0, and 0 is never passed to
                // setRequestedOrientation.
                int fullscreenOrientation = activity.fullscreen ? 1 : 0;
                if (fullscreenOrientation != 0) {
                    activity.setRequestedOrientation(fullscreenOrientation);
                } else {
                    activity.finish();
                }
            }
        });


        // The helper is constructed with this activity in two argument positions and with the key
        // "news_msg"; the instance is not stored.
        new NewsMessageHelper(
                this,
                "news_msg",
                new NewsMessageOptions(),
                this);
    }


    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        int orientation = configuration.orientation;

        // Landscape sets FLAG_FULLSCREEN and marks the page as fullscreen, which the toolbar's
        // navigation click checks.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The top inset view is then set to GONE.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.fullscreen = true;

            View topInset = ((MrhtqActivityVideoBinding) getBinding()).topInset;
            topInset.setVisibility(View.GONE);

        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {

            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // -1025 is ~1024, so the AND clears only bit 1024 (FLAG_FULLSCREEN, the flag the
            // landscape branch set) and keeps every other flag. The attributes are written back on
            // the next line.
            attributes.flags &= -1025;

            window.setAttributes(attributes);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            this.fullscreen = false;

            View topInset = ((MrhtqActivityVideoBinding) getBinding()).topInset;
            // Restores the inset that landscape mode hid.
            topInset.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        SimpleExoPlayer simpleExoPlayer = this.player;

        // The field keeps its reference after release, so it is released here and not used again.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }

        // Pairs with the registration in registerRotationObserver, so the observer does not
        // outlive the activity.
        getContentResolver().unregisterContentObserver(this.rotationObserver);
    }

    @Override
    public void registerRotationObserver(Bundle savedInstanceState) {
        // The observer is registered with notifyForDescendants set to true. Each change calls
        // onChange, which reads the setting again rather than relying on the change event.
        getContentResolver().registerContentObserver(
                Settings.System.getUriFor("accelerometer_rotation"),
                true, this.rotationObserver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mrhtq_activity_video;
    }

    /**
     * Static accessor that applies the same cast to MrhtqActivityVideoBinding that the instance
     * methods perform inline.
     */
    public static final MrhtqActivityVideoBinding getBinding(WeatherVideoActivity activity) {
        return (MrhtqActivityVideoBinding) activity.getBinding();
    }
}
