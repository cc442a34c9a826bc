/*
 * Robolectric tests for the city management page and the city picker activity, run against a
 * WeatherServer whose base URL replaces the "weatherApi" setting. setUp makes sure WorkManager
 * exists, wipes the "kv_lite" preferences and resets the shared CityManager and WeatherManager
 * values, so each test starts with no saved city and locating under way. openWeather fakes a
 * granted GPS fix and waits for the weather page to show 北京市. The tests then open the city page,
 * read its visible rows through rows, and follow each intent the page starts with startedPicker.
 * Every wait goes through await, which runs the main looper between short sleeps.
 */
package com.mc.cpyr.mrhtq.ui.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.citypicker.lib.city.core.model.City;
import com.mc.cpyr.mrhtq.ui.home.WeatherHomeFragment;
import com.qq.b.v.MainTabActivity;
import com.tz.gg.zz.citypicker.ui.CityPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.base.common.support.env.config.settings.AppSettings;
import app.forecast.core.weather.model.manager.CityManager;
import app.forecast.core.weather.model.manager.WeatherManager;
import app.kit.base.core.app.state.Resolution;
import app.weather.main.core.databinding.city.FragmentWeatherCityBinding;
import app.weather.main.core.R;
import app.open.page.nav.PageNavigator;
import server.WeatherServer;

/** City management opened from the weather page, and the city picker it starts, against the loopback weather server. */
@RunWith(RobolectricTestRunner.class)
public class CityManagementFragmentTest {
    /**
     * Created fresh for each test and stopped in tearDown; the app reaches it only through the
     * "weatherApi" setting written in setUp.
     */
    private WeatherServer server;
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The base URL is read only after start, and the app's weather requests go there for this
        // test.
        server = new WeatherServer(0, WeatherServer.DEFAULT_DATA).start();
        AppSettings.get().put("weatherApi", server.baseUrl());
        try {
            // WorkManager.initialize throws IllegalStateException when an instance already exists,
            // so a second test in the same JVM lands in the catch.
            androidx.work.WorkManager.initialize(context, new androidx.work.Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // set up by an earlier test of this JVM
        }
        // commit rather than apply, so the clear is written before the activity starts and nothing
        // stored there by an earlier test shows up.
        context.getSharedPreferences("kv_lite", Context.MODE_PRIVATE).edit().clear().commit();
        // CityManager and WeatherManager are reached as singletons and static fields, so their
        // values outlive a test. They go back to a known start: site and minutely weather loading,
        // an empty city list, and no located or current city.
        CityManager.INSTANCE.getCurrentSite().setValue(new Resolution.Loading<>());
        CityManager.cityList.setValue(new Resolution.Success<>(new ArrayList<>()));
        CityManager.locationCity.setValue(null);
        CityManager.currentCity.setValue(null);
        WeatherManager.INSTANCE.getMinutelyState().setValue(new Resolution.Loading<>());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Points the setting at a fixed loopback address once this test's server is stopped.
        AppSettings.get().put("weatherApi", "http://127.0.0.1:8765");
        // the WorkManager set up here belongs to this test's application
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
    }

    /**
     * Polls at most 100 times with 50 ms sleeps, about 5 s in all, and never fails by itself; the
     * asserts after it do. With a condition that is never true, as in await(() -> false), it
     * becomes a fixed settle of the full 5 s. The last idle runs even when the condition held at
     * once.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches only the activity's own fragment manager, not child fragments, and returns the
     * first fragment of the type or null.
     */
    private static <T extends Fragment> T find(MainTabActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String city(WeatherHomeFragment home) {
        return home.mBinding.homeTopCityTv.getText().toString();
    }

    /**
     * The fix at longitude 116.40, latitude 39.90 is the one the server's data resolves to 北京市.
     * The wait also needs CityManager.locationCity, because the city page lists the located city
     * first.
     */
    private MainTabActivity openWeather() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(116.40);
        location.setLatitude(39.90);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        WeatherHomeFragment home = find(activity, WeatherHomeFragment.class);
        await(() -> "北京市".equals(city(home)) && CityManager.locationCity.getValue() != null);
        return activity;
    }

    private static RecyclerView list(CityManagementFragment page) {
        return ((FragmentWeatherCityBinding) page.getBinding()).recyclerView;
    }

    /** The row names the list shows, in order. */
    private static String rows(CityManagementFragment page) throws InterruptedException {
        // Lets pending list updates and layout finish before reading. Only attached children are
        // read, so rows scrolled out of view are not included.
        await(() -> false);
        StringBuilder names = new StringBuilder();
        RecyclerView list = list(page);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Joins each row's item_name text with commas, e.g. "北京市,添加城市" for the located city
            // followed by the add entry.
            names.append(i > 0 ? "," : "").append(((TextView) list.getChildAt(i).findViewById(
                    R.id.item_name)).getText());
        }
        return names.toString();
    }

    private CityPickerActivity startedPicker(MainTabActivity activity) {
        // getNextStartedActivity takes the next recorded intent. Building the picker from that
        // same intent passes on whatever extras the page put in it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityPickerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CityPickerActivity.class, started).setup().get();
    }

    @Test
    public void addCitiesThroughThePickerAndMakeOneCurrent() throws Exception {
        MainTabActivity activity = openWeather();
        WeatherHomeFragment home = find(activity, WeatherHomeFragment.class);
        // Tapping the header city opens the management page inside the same activity.
        home.mBinding.homeTopCityTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CityManagementFragment page = find(activity, CityManagementFragment.class);
        assertEquals("北京市,添加城市", rows(page));

        // by search: the suggestion for "shang" is 上海市
        list(page).getChildAt(1).performClick();
        CityPickerActivity picker = startedPicker(activity);
        picker.searchInput.setText("shang");
        // The picker's search runs through its adapter's filter, so the suggestion shows up only
        // after the looper runs.
        await(() -> picker.searchAdapter.getCount() > 0);
        assertEquals(1, picker.searchAdapter.getCount());
        // the suggestion list as the search box's drop-down shows it
        android.widget.ListView dropDown = new android.widget.ListView(picker);
        dropDown.setAdapter(picker.searchAdapter);
        // The drop-down is never shown under Robolectric, so the listener is called directly for
        // position 0. The chosen city goes between the located city and the add row.
        picker.searchInput.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals("北京市,上海市,添加城市", rows(page));

        // by the list: the first city row, under the header, is 北京市 (letter B)
        list(page).getChildAt(2).performClick();
        CityPickerActivity second = startedPicker(activity);
        // Gives the picker's list time to bind before a view holder is looked up.
        await(() -> false);
        RecyclerView cities = second.cityList.getRecyclerView();
        // Adapter position 1 is the first city under the header. Choosing 北京市 adds it even though
        // it is the located city, so it is listed twice.
        cities.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(second.isFinishing());
        assertEquals("北京市,北京市,上海市,添加城市", rows(page));

        // choosing 上海市 makes it current: the page closes and the weather page follows
        list(page).getChildAt(2).performClick();
        // 24° is the temperature the server's data gives for 上海市, so the wait ends only once the
        // weather page has loaded the new current city.
        await(() -> "上海市".equals(city(home)) && home.mBinding.homeItemReal.getBinding().mrhtqNowTempTv.getText().toString().equals("24°"));
        assertEquals("上海市", city(home));
        assertEquals("24°", home.mBinding.homeItemReal.getBinding().mrhtqNowTempTv.getText().toString());
        assertEquals("上海市", CityManager.currentCity.getValue().data.name);
    }

    @Test
    public void deleteACityInEditMode() throws Exception {
        MainTabActivity activity = openWeather();
        // The city is added straight through CityManager, and the page is opened by its route
        // rather than from the header.
        app.weather.main.core.city.model.City saved = new app.weather.main.core.city.model.City();
        saved.setName("上海市");
        saved.setCode("310000");
        CityManager.INSTANCE.addCity(saved);
        PageNavigator.openPage(activity, "/weather/city/fragment");
        shadowOf(Looper.getMainLooper()).idle();
        CityManagementFragment page = find(activity, CityManagementFragment.class);
        FragmentWeatherCityBinding binding = (FragmentWeatherCityBinding) page.getBinding();
        // The setting button starts edit mode. The rows then leave out the add entry, and the done
        // button shows.
        binding.settingBtn.performClick();
        assertEquals(View.VISIBLE, binding.doneBtn.getVisibility());
        assertEquals("北京市,上海市", rows(page));
        // item_child of row 1 deletes 上海市. Afterwards cityList is empty, which shows that the
        // located 北京市 row is not kept in cityList.
        list(page).getChildAt(1).findViewById(R.id.item_child).performClick();
        assertEquals("北京市", rows(page));
        assertTrue(CityManager.cityList.getValue().data.isEmpty());
        // Leaving edit mode brings the add entry back.
        binding.doneBtn.performClick();
        assertEquals("北京市,添加城市", rows(page));
    }

    @Test
    public void pickerRules() throws Exception {
        // The picker is built without an intent, standing alone.
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        // sorted by first letter, with the index letters in the same order
        for (int i = 1; i < picker.cities.size(); i++) {
            assertTrue(picker.cities.get(i - 1).pinyinFirst.compareTo(picker.cities.get(i).pinyinFirst) <= 0);
        }
        assertEquals("#", picker.indexLetters.get(0));
        assertEquals("B", picker.indexLetters.get(1));
        // hot cities: the ones marked 'T', at most 12
        assertEquals(12, picker.hotGroup.getChildCount());
        assertEquals(View.GONE, picker.historyGroup.getVisibility());
        // an empty (blank) search suggests nothing
        picker.searchAdapter.getFilter().filter("  ");
        await(() -> false);
        assertEquals(0, picker.searchAdapter.getCount());

        // history upsert: choosing a city twice keeps one history row, the latest first
        City shanghai = picker.hotCities.get(1);
        picker.selectCity(shanghai);
        picker.selectCity(picker.hotCities.get(0));
        // Makes sure the third selection is stamped later than the second, so ordering by time
        // desc puts 上海市 first.
        Thread.sleep(5);
        picker.selectCity(shanghai);
        // Reads the picker's history table directly. Two rows after three selections means the
        // repeat choice updated its row rather than adding one.
        android.database.Cursor history = picker.dbHelper.getDatabase()
                .rawQuery("select city_id from tb_history order by time desc", null);
        assertEquals(2, history.getCount());
        history.moveToFirst();
        assertEquals(shanghai.cityId, history.getString(0));
        history.close();
        // A new picker reads the same database and shows both history entries.
        CityPickerActivity again = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        assertEquals(2, again.historyGroup.getChildCount());
    }

    @Test
    public void addedCitiesAreListedAgainAfterARestart() throws Exception {
        MainTabActivity activity = openWeather();
        // Builds a saved 上海市 that is both added and made current, so there is something to
        // restore.
        app.weather.main.core.city.model.City saved = new app.weather.main.core.city.model.City();
        saved.setName("上海市");
        saved.setCode("310000");
        CityManager.INSTANCE.addCity(saved);
        CityManager.INSTANCE.selectCity(saved);
        // a new process holds no city until the app's start reads the saved ones back
        CityManager.cityList.setValue(new Resolution.Success<>(new ArrayList<>()));
        CityManager.currentCity.setValue(null);
        // readSaved must bring back the list and the current city from what addCity and selectCity
        // stored, since both were emptied just above.
        CityManager.INSTANCE.readSaved();
        PageNavigator.openPage(activity, "/weather/city/fragment");
        shadowOf(Looper.getMainLooper()).idle();
        CityManagementFragment page = find(activity, CityManagementFragment.class);
        assertEquals("北京市,上海市,添加城市", rows(page));
        assertEquals("上海市", CityManager.currentCity.getValue().data.name);
    }
}
