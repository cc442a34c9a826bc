/*
 * Kotlin callback that takes a CityItem, makes it the controller's current city, then asks the
 * controller to refresh its weather.
 */
package app.task.signin.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.task.signin.home.data.CityItem;

public final class WidgetUpdateAction extends Lambda implements Function1 {
    public final CityWeatherController controller;

    public WidgetUpdateAction(CityWeatherController cityWeatherController) {
        // Arity 1 matches Function1, whose invoke takes one argument.
        super(1);
        this.controller = cityWeatherController;
    }

    @Override
    public Object invoke(Object o) {
        CityItem cityItem = (CityItem) o;
        this.controller.currentCity.setValue(cityItem);
        CityWeatherController.refreshWeather(this.controller);
        // Returns Unit because a Kotlin Function1 must return a value.
        return Unit.INSTANCE;
    }
}
