package app.weather.main.ui.tab.main;

import app.base.mvvm.core.ui.BaseViewModel;

/**
 * ViewModel of the main tab page.
 */
public class TabViewModel extends BaseViewModel {
}
