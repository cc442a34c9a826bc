package app.weather.main.feature.viewmodel;

import app.base.mvvm.core.ui.BaseViewModel;

/** The city page's view model, served by the ViewModelFactory; the city page fills it when it joins. */
public class CityViewModel extends BaseViewModel {
}
