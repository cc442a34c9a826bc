/*
 * Receives a located City from the location stream, logs it at debug level and hands it to
 * CityManager.updateLocationCity. The single INSTANCE holds no state, so every subscription can
 * share it.
 */
package com.mc.cpyr.mrhtq.ui.city;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.kit.base.core.log.impl.Logger;
import app.forecast.core.weather.model.manager.CityManager;
import app.weather.main.core.city.model.City;

public final class LocationSuccessHandler extends Lambda implements Function1 {
    public static final LocationSuccessHandler INSTANCE = new LocationSuccessHandler();

    @Override
    public Object invoke(Object o) {
        // Anything other than a City in the stream raises ClassCastException here.
        City city = (City) o;
        Logger.d("----getCurrentLocation-网络定位--" + city);
        CityManager cityManager = CityManager.INSTANCE;
        cityManager.updateLocationCity(city);
        return Unit.INSTANCE;
    }

    public LocationSuccessHandler() {
        super(1);
    }
}
