package com.app.module.image.bean;

import com.google.gson.reflect.TypeToken;

import app.forecast.core.weather.model.manager.WeatherManager;
import app.kit.base.core.app.state.Resolution;
import app.weather.model.ApiResponse;

/** The image sort data of the app's server. */
public final class ImageSort {
    public static final class Repository {
        /** The image list, or null when the server did not give it. */
        public ImageArrResult load() {
            Resolution<ImageArrResult> result = WeatherManager.INSTANCE.fetch("/v1/app/images",
                    new TypeToken<ApiResponse<ImageArrResult>>() {}.getType());
            return result.data;
        }
    }
}
