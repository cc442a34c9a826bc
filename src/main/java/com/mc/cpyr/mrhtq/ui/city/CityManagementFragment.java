/*
 * Shows the saved cities in one RecyclerView that switches between a browsing adapter and an edit
 * adapter when the settings or done button is clicked. refreshCityList rebuilds both lists
 * together from the current values of CityManager's location, current and list holders. It runs
 * whenever the city list or the location city changes while the view is alive. Each list starts
 * with an entry built from the location city, and only the browsing list ends with an add-city
 * entry. requestLocation starts at most one location lookup at a time, tracked through the
 * disposable field, which a finally action clears.
 */
package com.mc.cpyr.mrhtq.ui.city;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.Unit;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AsyncListDiffer;
import com.drakeet.multitype.MultiTypeAdapter;

import app.common.lib.core.base.adapter.DiffMultiTypeAdapter;
import app.kit.base.core.app.state.Resolution;
import app.framework.mvvm.base.BaseItemBinder;
import app.framework.mvvm.base.page.BaseMvvmFragment;
import app.base.mvvm.core.ui.BaseViewModel;
import app.ui.view.ext.ViewExt;
import app.weather.main.core.R;
import app.forecast.core.weather.model.manager.CityManager;
import app.weather.main.core.city.model.City;
import app.weather.main.core.databinding.city.FragmentWeatherCityBinding;
import app.weather.main.feature.ui.city.AddCityClick;
import app.weather.main.feature.ui.city.CityItemChildClick;
import app.weather.main.feature.ui.city.CityItemClick;
import app.weather.main.feature.ui.city.EditCityItemChildClick;
import app.weather.main.feature.ui.city.EditCityItemClick;
import app.weather.main.feature.ui.city.EditLocationItemChildClick;
import app.weather.main.feature.ui.city.EditLocationItemClick;
import app.weather.main.feature.ui.city.LocationItemChildClick;
import app.weather.main.feature.ui.city.LocationItemClick;
import app.weather.main.feature.ui.city.NavigationClickListener;
import app.weather.main.feature.ui.city.item.AddCityBinder;
import app.weather.main.feature.ui.city.item.AddCityItem;
import app.weather.main.feature.ui.city.item.CityBinder;
import app.weather.main.feature.ui.city.item.EditCityBinder;
import app.weather.main.feature.ui.city.item.EditLocationCityBinder;
import app.weather.main.feature.ui.city.item.LocationCityBinder;
import app.weather.main.feature.ui.city.item.LocationCityItem;
import app.weather.main.feature.viewmodel.CityViewModel;
import app.task.signin.ui.ViewModelFactory;

@Route(path = "/weather/city/fragment")
public final class CityManagementFragment extends BaseMvvmFragment implements View.OnClickListener {

    /**
     * Subscription of the running location lookup: non-null and not disposed means a lookup is in
     * progress, and the finally action resets it to null so a new one can start.
     */
    public Disposable disposable;

    /**
     * When true, the next refreshCityList scrolls to the first row and clears the flag, so each
     * setting causes one scroll only.
     */
    public boolean shouldScrollToTop;

    /** 城市列表适配器 */
    public final Lazy cityAdapter;

    /**
     * Adapter for edit mode, created lazily on the first getValue; it registers no binder for
     * AddCityItem, which is why refreshCityList leaves that entry out of the edit list.
     */
    public final Lazy editAdapter;

    /**
     * Any holder that is null or unsuccessful keeps its default: an empty City for location, null
     * for current, no list entries. Example: list [A, B] whose B has the current city's code gives
     * browsing rows [location, A, B flagged true, add] and edit rows [location, A, B].
     */
    public static final void refreshCityList(CityManagementFragment fragment) {
        City currentCity = null;
        City locationCity = new City();
        ArrayList cities = new ArrayList<>();
        CityManager cityManager = CityManager.INSTANCE;
        Resolution<City> locationResult = CityManager.locationCity.getValue();
        if (locationResult != null && locationResult.isSuccess()) {
            Object result = CityManager.locationCity.getValue();
            Object data = ((Resolution) result).data;
            locationCity = (City) data;
        }
        Resolution currentResult = CityManager.currentCity.getValue();
        if (currentResult != null && currentResult.isSuccess()) {
            Object data = currentResult.data;
            currentCity = (City) data;
        }
        Resolution listResult = CityManager.cityList.getValue();
        if (listResult != null && listResult.isSuccess()) {
            Object data = listResult.data;
            cities.addAll((Collection) data);
            // Without a current city, list entries keep whatever flag value they already carried.
            if (currentCity != null) {
                // 标记与当前城市相同的列表项
                for (City city : (ArrayList<City>) cities) {
                    city.isLocationCity = Intrinsics.areEqual(city.code, currentCity.code);
                }
            }
        }
        ArrayList cityItems = new ArrayList<>();
        // The location row is a fresh LocationCityItem copying only name, code, latitude and
        // longitude, so the LocationCityItem binder renders it instead of the City binder.
        City locationItem = new LocationCityItem();
        locationItem.setName(locationCity.name);
        locationItem.setCode(locationCity.code);
        locationItem.setLatitude(locationCity.latitude);
        locationItem.setLongitude(locationCity.longitude);
        cityItems.add(locationItem);
        cityItems.addAll(cities);
        cityItems.add(new AddCityItem());
        // getCityAdapter forces creation of the lazy adapter if needed; submitList computes the
        // difference from the previous list and updates only changed rows.
        AsyncListDiffer cityDiffer = fragment.getCityAdapter().differ;
        cityDiffer.submitList(cityItems);
        // A second location entry is built so the two adapters never hold the same row object,
        // while the City entries themselves are shared by both lists.
        ArrayList editItems = new ArrayList<>();
        City editLocationItem = new LocationCityItem();
        editLocationItem.setName(locationCity.name);
        editLocationItem.setCode(locationCity.code);
        editLocationItem.setLatitude(locationCity.latitude);
        editLocationItem.setLongitude(locationCity.longitude);
        editItems.add(editLocationItem);
        editItems.addAll(cities);
        AsyncListDiffer editDiffer = ((DiffMultiTypeAdapter) fragment.editAdapter.getValue()).differ;
        editDiffer.submitList(editItems);
        // The scroll acts on whichever adapter is attached at that moment.
        if (fragment.shouldScrollToTop) {
            ((FragmentWeatherCityBinding) fragment.getBinding()).recyclerView.scrollToPosition(0);
            fragment.shouldScrollToTop = false;
        }
    }

    /**
     * Swapping the attached adapter, rather than rebuilding items, lets each mode keep its own
     * submitted list; edit mode hides the settings button and shows done, and browsing mode does
     * the reverse. INVISIBLE keeps each button's space in the toolbar layout.
     */
    public final void setEditMode(boolean editMode) {
        RecyclerView recyclerView = ((FragmentWeatherCityBinding) getBinding()).recyclerView;
        recyclerView.setAdapter(editMode ? (DiffMultiTypeAdapter) editAdapter.getValue()
                : getCityAdapter());
        if (editMode) {
            ImageView settingBtn = ((FragmentWeatherCityBinding) getBinding()).settingBtn;
            settingBtn.setVisibility(View.INVISIBLE);
            TextView doneBtn = ((FragmentWeatherCityBinding) getBinding()).doneBtn;
            doneBtn.setVisibility(View.VISIBLE);
        } else {
            ImageView settingBtn = ((FragmentWeatherCityBinding) getBinding()).settingBtn;
            settingBtn.setVisibility(View.VISIBLE);
            TextView doneBtn = ((FragmentWeatherCityBinding) getBinding()).doneBtn;
            doneBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initViews() {
        // getActivity is null while the fragment is detached, so the title is set only when there
        // is a host.
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle("城市管理");
        }
        RecyclerView recyclerView = ((FragmentWeatherCityBinding) getBinding()).recyclerView;
        // The layout manager is installed before the adapter so rows can be laid out as soon as
        // items arrive.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView = ((FragmentWeatherCityBinding) getBinding()).recyclerView;
        recyclerView.setAdapter(getCityAdapter());
        recyclerView = ((FragmentWeatherCityBinding) getBinding()).recyclerView;
        ViewExt.addDivider(recyclerView, 0, 1);
        ((FragmentWeatherCityBinding) getBinding()).toolbar
                .setNavigationOnClickListener(new NavigationClickListener(this));
        ((FragmentWeatherCityBinding) getBinding()).settingBtn.setOnClickListener(this);
        ((FragmentWeatherCityBinding) getBinding()).doneBtn.setOnClickListener(this);
        ViewExt.setStatusBarLightMode(requireActivity(), true);
    }

    @Override
    public BaseViewModel obtainViewModel() {
        // 通过ViewModelProvider获取ViewModel实例
        ViewModelFactory factory = new ViewModelFactory();
        // With this fragment as the store owner, repeated calls return the same CityViewModel for
        // the fragment's lifetime.
        return new ViewModelProvider(this, factory).get(CityViewModel.class);
    }

    /**
     * Starts one lookup; if the previous one is still running the call returns at once, so
     * repeated retries never stack subscriptions.
     */
    public final void requestLocation() {
        Disposable disposable = this.disposable;
        // 上一次定位尚未结束
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        CityManager cityManager = CityManager.INSTANCE;
        Context context = requireContext();
        // bindToLifecycle ties the stream to the fragment's lifecycle, and observeOn moves results
        // to the main thread so the toast and the holder update run there.
        Observable location = cityManager.rxLocationCity(context).compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Runs after success, error or disposal alike, so the guard above is released in every
        // outcome.
        io.reactivex.functions.Action onFinally = new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                CityManagementFragment.this.disposable = null;
            }
        };
        Objects.requireNonNull(onFinally, "onFinally is null");
        // Wraps the location stream so onFinally fires once the stream terminates or is disposed.
        io.reactivex.internal.operators.observable.ObservableDoFinally finallyLocation = new io.reactivex.internal.operators.observable.ObservableDoFinally<>(location,
                onFinally);
        // On any error the user sees a toast asking to check network or GPS; nothing is retried
        // automatically.
        final class LocationErrorHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object error) {
                ooO0o0oo.ooO0O00.o0O0Oo0o.ViewHelpers.showToast(CityManagementFragment.this,
                        "获取位置信息失败，请检查网络/GPS。");
                return Unit.INSTANCE;
            }

            public LocationErrorHandler() {
                super(1);
            }
        }
        // A located city goes to LocationSuccessHandler, which stores it in CityManager; that
        // change reaches the locationCity observer below and refreshes both lists.
        this.disposable = finallyLocation.subscribe(LocationSuccessHandler.INSTANCE::invoke,
                new LocationErrorHandler()::invoke);
    }

    /**
     * Both observers use the view lifecycle owner, so they stop when the view is destroyed, and
     * LiveData delivers any value already set once the view starts, filling the lists at once.
     */
    @Override
    public void observeViewModels() {
        super.observeViewModels();
        CityManager cityManager = CityManager.INSTANCE;
        // 城市列表变化时刷新界面
        CityManager.cityList.observe(getViewLifecycleOwner(),
                new Observer() {
            @Override
            public void onChanged(Object o) {
                CityManagementFragment.refreshCityList(CityManagementFragment.this);
            }
        });
        CityManager cityManager1 = CityManager.INSTANCE;
        // 定位城市变化时刷新界面
        CityManager.locationCity.observe(getViewLifecycleOwner(),
                new Observer() {
            @Override
            public void onChanged(Object o) {
                CityManagementFragment.refreshCityList(CityManagementFragment.this);
            }
        });
    }

    /**
     * Both adapters are built lazily, so binders and click handlers are created on first use;
     * every handler except EditCityItemClick receives this fragment to act on.
     */
    public CityManagementFragment() {
        final class CityAdapterProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                MultiTypeAdapter adapter = new DiffMultiTypeAdapter();
                BaseItemBinder locationBinder = new LocationCityBinder();
                locationBinder.onItemClick = new LocationItemClick(CityManagementFragment.this);
                locationBinder.onChildClick = new LocationItemChildClick(CityManagementFragment.this);
                // Each item class maps to its own binder, so the order in which refreshCityList
                // adds LocationCityItem, City and AddCityItem entries decides which binder draws
                // each row.
                adapter.register(LocationCityItem.class, locationBinder);
                BaseItemBinder cityBinder = new CityBinder();
                cityBinder.onItemClick = new CityItemClick(CityManagementFragment.this);
                cityBinder.onChildClick = new CityItemChildClick(CityManagementFragment.this);
                adapter.register(City.class, cityBinder);
                BaseItemBinder addCityBinder = new AddCityBinder();
                addCityBinder.onItemClick = new AddCityClick(CityManagementFragment.this);
                adapter.register(AddCityItem.class, addCityBinder);
                return adapter;
            }

            public CityAdapterProvider() {
                super(0);
            }
        }
        cityAdapter = kotlin.LazyKt.lazy(new CityAdapterProvider());
        final class EditAdapterProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                MultiTypeAdapter adapter = new DiffMultiTypeAdapter();
                BaseItemBinder locationBinder = new EditLocationCityBinder();
                locationBinder.onItemClick = new EditLocationItemClick(CityManagementFragment.this);
                locationBinder.onChildClick = new EditLocationItemChildClick(CityManagementFragment.this);
                adapter.register(LocationCityItem.class, locationBinder);
                BaseItemBinder cityBinder = new EditCityBinder();
                // This click handler is the only one constructed without the fragment.
                cityBinder.onItemClick = new EditCityItemClick();
                cityBinder.onChildClick = new EditCityItemChildClick(CityManagementFragment.this);
                adapter.register(City.class, cityBinder);
                return adapter;
            }

            public EditAdapterProvider() {
                super(0);
            }
        }
        editAdapter = kotlin.LazyKt.lazy(new EditAdapterProvider());
    }

    @Override
    public void onLocationRetry() {
        // Goes through requestLocation, so a retry while a lookup is running is ignored.
        requestLocation();
    }

    public final DiffMultiTypeAdapter getCityAdapter() {
        // The first call builds the browsing adapter; later calls return the same instance.
        return (DiffMultiTypeAdapter) cityAdapter.getValue();
    }

    /**
     * The settings button enters edit mode and the done button leaves it; a null view or any other
     * id returns without changing mode.
     */
    @Override
    public void onClick(View view) {
        Integer id;
        if (view != null) {
            id = view.getId();
        } else {
            id = null;
        }
        int settingBtn = R.id.settingBtn;
        boolean editMode;
        if (id == null || id.intValue() != settingBtn) {
            int doneBtn = R.id.doneBtn;
            if (id == null || id.intValue() != doneBtn) {
                return;
            }
            editMode = false;
        } else {
            editMode = true;
        }
        setEditMode(editMode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_city;
    }
}
