package com.qq.zyt.weather;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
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

import ooO0o0oo.o00ooOoO.o000Oo;
import ooO0o0oo.o00ooOoO.o0OoOoo_2;
import ooO0o0oo.o00ooOoO.oo00oooo_2;
import ooO0o0oo.o00ooOoO.ooO0o0oo_2;

import ooO0oO0o.o00ooOoO.oooo0000.o0o000OO.oOoo0oO0;
import app.task.signin.ui.ViewModelFactory;
import app.weather.video.player.viewmodel.VideoLinkViewModel;
import app.task.signin.ui.VideoLinkResultHandler;
import app.weather.video.player.ui.event.handler.FullscreenClickListener;
import app.weather.video.player.ui.event.handler.VideoPlayerListener;
import app.weather.model.VideoLinkData;
import app.weather.video.module.data.news.NewsMessageHelper;
import app.weather.video.module.data.remote.api.ApiClient;
import app.weather.video.module.data.remote.api.VideoApiService;
import app.weather.video.module.main.R;
import app.weather.video.module.main.databinding.MrhtqActivityVideoBinding;
import app.common.base.mvvm.ui.BaseMvvmActivity;
import app.common.base.mvvm.ui.BaseViewModel;
import app.common.base.mvvm.ui.StatusObserver;
import app.common.widget.feed.news.config.NewsMessageOptions;

/**
 * 天气视频页的实现
 */
@Route(path = "/weather/video/activity")
public final class WeatherVideoActivity extends BaseMvvmActivity {

    /**
     * True only after a landscape configuration change and false after a portrait one. The toolbar
     * back handler reads it.
     */
    public boolean fullscreen;

    /**
     * Null until setupViews builds it, which is why onPause and onDestroy check it first.
     */
    public SimpleExoPlayer player;

    // Reacts to changes of the system auto-rotate setting.
    public final ContentObserver rotationObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange) {
            // The orientation choice rests only on selfChange, not on the current setting value.
            setRequestedOrientation(selfChange ?
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR :
                    ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    };

    /**
     * Sets the media item, prepares the player, then starts it with o0O0Oo0o(true). The player
     * must already exist from setupViews.
     */
    public static final void playUrl(WeatherVideoActivity activity, String url) {

        oOoo0oO0 mediaItem = oOoo0oO0.ooooOo(url);

        SimpleExoPlayer simpleExoPlayer = activity.player;

        simpleExoPlayer.oOoo000o(mediaItem);
        SimpleExoPlayer simpleExoPlayer2 = activity.player;

        simpleExoPlayer2.prepare();
        SimpleExoPlayer simpleExoPlayer3 = activity.player;

        simpleExoPlayer3.o0O0Oo0o(true);
    }

    @Override
    public BaseViewModel obtainViewModel() {
        ViewModelFactory factory = new ViewModelFactory();
        ooO0o0oo_2 viewModelStore = getViewModelStore();
        String canonicalName = VideoLinkViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no store key can be formed for
        // them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<VideoLinkViewModel> modelClass = VideoLinkViewModel.class;
        // Uses the same key form as ViewModelProvider's default, for example the prefix plus the
        // view model's canonical name. Repeated calls therefore find the stored instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model, otherwise create one and store it under the key.
        o0OoOoo_2 viewModel = viewModelStore.o0o000OO.get(key);
        if (modelClass.isInstance(viewModel)) {
            if ((Object) factory instanceof oo00oooo_2.oO0o000) {
                ((oo00oooo_2.oO0o000) (Object) factory).ooooOo(viewModel);
            }
        } else {
            viewModel = (Object) factory instanceof oo00oooo_2.oooo0000
                    ? ((oo00oooo_2.oooo0000) (Object) factory).oooo0000(key, VideoLinkViewModel.class)
                    : factory.o0o000OO(VideoLinkViewModel.class);
            // put returns whatever was stored under this key before. That displaced view model
            // gets oOoo00o0 called on it before it is dropped.
            o0OoOoo_2 oldViewModel = viewModelStore.o0o000OO.put(key, viewModel);
            if (oldViewModel != null) {
                oldViewModel.oOoo00o0();
            }
        }
        return (VideoLinkViewModel) viewModel;
    }

    @Override
    public void onPause() {
        super.onPause();
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            // Pairs with the o0O0Oo0o(true) in playUrl, so playback stops while the page is
            // paused.
            simpleExoPlayer.o0O0Oo0o(false);
        }
    }

    @Override
    public void observeViewModel() {
        getViewModel().status.oO0o000(this, new StatusObserver<>(this));

        ((VideoLinkViewModel) getViewModel()).videoLink.oO0o000(this, new o000Oo() {
            @Override
            public void onChanged(Object obj) {
                VideoLinkData videoLinkData = (VideoLinkData) obj;

                // Null emissions are ignored. Each non-null value restarts playback from its
                // weatherUrl.
                if (videoLinkData != null) {
                    WeatherVideoActivity.playUrl(WeatherVideoActivity.this, videoLinkData.weatherUrl);
                }
            }
        });

        VideoLinkViewModel viewModel = (VideoLinkViewModel) getViewModel();
        ApiClient apiClient = ApiClient.INSTANCE;
        ((VideoApiService) ApiClient.service.getValue()).fetchVideoLink()
                .oo000OOo(oOO0O000.o0o000OO.o0o000OO.ooO0O00.o0o000OO.oooo0000)
                .oooooooo(oOO0O000.o0o000OO.o0o000OO.o0o000OO.oooo0000.o0o000OO.ooooOo())
                .ooOO00o0(new VideoLinkResultHandler<>(viewModel), oOO0O000.o0o000OO.o0o000OO.oO0o000.ooooOo.o0o000OO.oOoo00o0,
                        oOO0O000.o0o000OO.o0o000OO.oO0o000.ooooOo.o0o000OO.oooo0000);
    }

    @Override
    public void setupViews() {
        Window window = getWindow();
        // A status bar color of 0 is fully transparent.
        window.setStatusBarColor(0);

        View decorView = window.getDecorView();
        // 1280 is LAYOUT_FULLSCREEN (1024) plus LAYOUT_STABLE (256), so content lays out behind
        // the status bar.
        decorView.setSystemUiVisibility(1280);

        // The display cutout mode field exists only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(layoutParams);
        }

        // The player must be built here before any videoLink emission reaches playUrl.
        this.player = new SimpleExoPlayer.Builder(this).build();
        PlayerView playerView = ((MrhtqActivityVideoBinding) getBinding()).playerView;

        playerView.setPlayer(this.player);
        SimpleExoPlayer simpleExoPlayer = this.player;

        VideoPlayerListener playerListener = new VideoPlayerListener(this);
        simpleExoPlayer.ooOooo.o000Oo(playerListener);

        ((ImageView) ((MrhtqActivityVideoBinding) getBinding()).playerView.findViewById(R.id.exo_fullscreen_button))
                .setOnClickListener(new FullscreenClickListener(this));

        ((MrhtqActivityVideoBinding) getBinding()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // Leaves fullscreen first, otherwise closes the page.
            @Override
            public final void onClick(View view) {
                WeatherVideoActivity activity = WeatherVideoActivity.this;
                // When fullscreen, this forces portrait (1) instead of closing the page. The
                // fullscreen field itself is reset only in onConfigurationChanged.
                int fullscreenOrientation = activity.fullscreen ? 1 : 0;
                if (fullscreenOrientation != 0) {
                    activity.setRequestedOrientation(fullscreenOrientation);
                } else {
                    activity.finish();
                }
            }
        });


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

        // Orientations other than landscape or portrait leave the window flags and the fullscreen
        // field unchanged.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 1024 is FLAG_FULLSCREEN. The top inset view is then set to GONE (8).
            getWindow().setFlags(1024, 1024);
            this.fullscreen = true;

            View view = ((MrhtqActivityVideoBinding) getBinding()).topInset;
            view.setVisibility(8);

        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {

            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // -1025 equals ~1024, so this clears FLAG_FULLSCREEN and keeps every other flag.
            attributes.flags &= -1025;

            Window window2 = getWindow();
            window2.setAttributes(attributes);

            // 512 is FLAG_LAYOUT_NO_LIMITS.
            getWindow().clearFlags(512);
            this.fullscreen = false;

            View view2 = ((MrhtqActivityVideoBinding) getBinding()).topInset;
            // 0 is VISIBLE, restoring the inset that landscape mode hid.
            view2.setVisibility(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        SimpleExoPlayer simpleExoPlayer = this.player;

        if (simpleExoPlayer != null) {
            // This release runs only if setupViews built the player.
            simpleExoPlayer.o00oooOo();
        }

        // Undoes the registration made in registerRotationObserver.
        getContentResolver().unregisterContentObserver(this.rotationObserver);
    }

    @Override
    public void registerRotationObserver(Bundle savedInstanceState) {
        // Watches the system auto-rotate switch. Passing true also reports changes to descendant
        // URIs.
        getContentResolver().registerContentObserver(
                Settings.System.getUriFor("accelerometer_rotation"),
                true, this.rotationObserver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mrhtq_activity_video;
    }

    public static final MrhtqActivityVideoBinding getBinding(WeatherVideoActivity activity) {
        return (MrhtqActivityVideoBinding) activity.getBinding();
    }
}
