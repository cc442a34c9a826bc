package app.weather.main.feature.viewmodel;

import app.base.mvvm.core.ui.BaseViewModel;

/** The city management page's view model: the page reads its cities from CityManager. */
public class CityViewModel extends BaseViewModel {
}
