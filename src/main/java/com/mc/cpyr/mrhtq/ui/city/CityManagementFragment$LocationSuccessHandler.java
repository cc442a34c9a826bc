package com.mc.cpyr.mrhtq.ui.city;

import ooO0Oo0o.oO0oooo.oooo0000.ooOOOo0;
import ooO0Oo0o.oO0oooo.ooooOo.oooo0O0o;
import ooO0Oo0o.oOooooO0;

import app.common.lib.core.util.log.LogUtil;
import app.weather.main.core.city.manager.CityManager;
import app.weather.main.core.city.model.City;

/**
 * One shared stateless instance handles every successful location result.
 */
public final class CityManagementFragment$LocationSuccessHandler extends ooOOOo0 implements oooo0O0o {
    public static final CityManagementFragment$LocationSuccessHandler INSTANCE = new CityManagementFragment$LocationSuccessHandler();

    @Override
    public Object o0o000OO(Object o) {
        // The value must be a City; any other type fails this cast.
        City city = (City) o;
        LogUtil.d("----getCurrentLocation-网络定位--" + city);
        CityManager cityManager = CityManager.INSTANCE;
        cityManager.updateLocationCity(city);
        return oOooooO0.o0o000OO;
    }

    public CityManagementFragment$LocationSuccessHandler() {
        super(1);
    }
}
