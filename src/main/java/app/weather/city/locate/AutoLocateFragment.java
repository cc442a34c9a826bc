/*
 * A full-screen dialog fragment that starts a city lookup once its activity is created and shows
 * the city it finds. CityManager.rxLocation feeds a stream that is tied to the fragment lifecycle
 * and delivered on the main thread. Each emitted CityInfo first goes to CurrentCityHandler, which
 * fills the view, and then to CitySelectedHandler, which saves the city and closes the dialog.
 * Errors go to LocationErrorHandler, and disposing the location subscription runs
 * LocateCancelRunnable. Both handlers read the binding, so createContentView must have stored it
 * before the first item arrives.
 */
package app.weather.city.locate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver;

import app.base.framework.ui.dialog.BaseDialogFragment;
import app.base.framework.ui.lifecycle.LifecycleBinder;
import app.forecast.core.weather.model.entity.CityInfo;
import app.forecast.core.weather.model.manager.CityManager;
import app.weather.common.res.R;
import app.weather.common.res.databinding.FragmentAutoGpsBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

public final class AutoLocateFragment extends BaseDialogFragment {
    /**
     * Notified by CitySelectedHandler after a successful locate; when it is null, nothing is
     * notified.
     */
    public ReactiveFragmentResultObserver btnObserver;
    public FragmentAutoGpsBinding binding;
    /** The located city, shown in the dialog; false is posted to resultLiveData when locating is cut off. */
    public CityInfo newsItems;
    /**
     * Only LocateCancelRunnable posts to this, always with false.
     */
    public final MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();

    /**
     * Static accessor the handler classes use to reach the binding of the fragment they were built
     * with.
     */
    public static FragmentAutoGpsBinding getBinding(AutoLocateFragment fragment) {
        return fragment.binding;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CityManager cityManager = CityManager.INSTANCE;
        Context requireContext = this.requireContext();
        // Locate the city, bound to this fragment's lifecycle, and deliver the result on the main thread.
        Observable<CityInfo> location = cityManager.rxLocation(requireContext)
                .doOnDispose(new LocateCancelRunnable(this))
                .compose(((LifecycleBinder) lifecycleBinder.getValue()).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new CurrentCityHandler(this)::invoke);
        // For each item, doOnNext runs before this subscriber, so the view is updated before the
        // city is saved and the dialog is dismissed.
        location.subscribe(new CitySelectedHandler(this)::invoke, new LocationErrorHandler(this)::invoke);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAutoGpsBinding inflate = FragmentAutoGpsBinding.inflate(inflater, container, false);
        binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme changes.
        this.setStyle(0, R.style.DialogFullScreen);
    }

}
