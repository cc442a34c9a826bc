package app.weather.home.support.views;

import com.mc.cpyr.mrhtq.ui.home.view.HomeItemHoursView;

import app.weather.main.common.res.layout;
import app.weather.main.home.items.HourItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the hourly list adapter with HourItem registered to a binder.
 */
public final class HoursItemFactory extends Lambda implements Function0<ooO0oO0o.o0O0Oo0o.o0o000OO.oO0oOo> {
    public final HomeItemHoursView view;

    public HoursItemFactory(HomeItemHoursView homeItemHoursView) {
        super(0);
        this.view = homeItemHoursView;
    }

    @Override
    public ooO0oO0o.o0O0Oo0o.o0o000OO.oO0oOo invoke() {
        ooO0oO0o.o0O0Oo0o.o0o000OO.oO0oOo adapter = new ooO0oO0o.o0O0Oo0o.o0o000OO.oO0oOo(null, 0, null, 7);
        int splitLayout = layout.mrhtq_item_weather_hour_split;
        // The same split layout fills both layout arguments. This factory goes to the binder.
        SceneEntity sceneEntity = new SceneEntity(splitLayout, splitLayout, this);
        Intrinsics.oO0o000(HourItem.class, "clazz");
        Intrinsics.oO0o000(sceneEntity, "binder");
        adapter.oOoo00o0(HourItem.class, sceneEntity);
        return adapter;
    }
}
