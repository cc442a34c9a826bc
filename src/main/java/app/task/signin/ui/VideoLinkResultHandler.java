package app.task.signin.ui;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

import app.base.core.util.ToastUtils;
import app.common.lib.core.log.output.Logger;
import app.weather.model.ApiResponse;
import app.weather.model.VideoLinkData;

public final class VideoLinkResultHandler<T> implements Consumer<ApiResponse> {
    public final WeatherVideoController controller;

    public VideoLinkResultHandler(WeatherVideoController videoController) {
        this.controller = videoController;
    }

    @Override
    public void accept(ApiResponse apiResponse) {
        Logger.debug(new StringBuilder("视频数据返回---").append(apiResponse.code)
                .append("-->").append((VideoLinkData) apiResponse.data)
                .toString());
        VideoLinkData videoLinkData = (VideoLinkData) apiResponse.data;
        CharSequence url;
        // A missing data object and a null or empty URL are handled alike: the user gets a toast
        // and videoData is left unchanged.
        if (videoLinkData != null) {
            url = videoLinkData.weatherUrl;
        } else {
            url = null;
        }
        if (url == null || url.length() == 0) {
            Logger.debug("视频数据返回---1");
            ToastUtils.show("视频链接获取失败,请重试");
        } else {
            // Publishes the whole response data to videoData, not just the URL.
            Logger.debug("视频数据返回---2");
            ((MutableLiveData) this.controller.videoData).setValue(apiResponse.data);
        }
    }
}
