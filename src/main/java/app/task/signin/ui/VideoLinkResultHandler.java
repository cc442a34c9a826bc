package app.task.signin.ui;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

import app.base.core.util.ToastUtils;
import app.kit.base.core.log.impl.Logger;
import app.weather.model.ApiResponse;
import app.weather.model.WeatherVideoLinkData;
import app.weather.video.player.viewmodel.VideoLinkViewModel;

public final class VideoLinkResultHandler<T> implements Consumer<ApiResponse> {
    public final VideoLinkViewModel controller;

    public VideoLinkResultHandler(VideoLinkViewModel videoController) {
        this.controller = videoController;
    }

    @Override
    public void accept(ApiResponse apiResponse) {
        Logger.d(new StringBuilder("视频数据返回---").append(apiResponse.code)
                .append("-->").append((WeatherVideoLinkData) apiResponse.data)
                .toString());
        WeatherVideoLinkData videoLinkData = (WeatherVideoLinkData) apiResponse.data;
        CharSequence url;
        // A missing data object and a null or empty URL are handled alike: the user gets a toast
        // and videoLink is left unchanged.
        if (videoLinkData != null) {
            url = videoLinkData.weatherUrl;
        } else {
            url = null;
        }
        if (url == null || url.length() == 0) {
            Logger.d("视频数据返回---1");
            ToastUtils.show("视频链接获取失败,请重试");
        } else {
            // Publishes the whole response data to videoLink, not just the URL.
            Logger.d("视频数据返回---2");
            ((MutableLiveData) this.controller.videoLink).setValue(apiResponse.data);
        }
    }
}
