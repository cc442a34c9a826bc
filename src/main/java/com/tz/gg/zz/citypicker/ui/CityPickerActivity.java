/*
 * Shows a full-screen city chooser backed by a SQLite city table: an alphabetical list with a
 * letter side bar, a header of located, recent and hot cities, and a search field with
 * suggestions. onCreate calls initViews, which reads the options from the intent, builds the
 * views, loads the data and registers with EventBus. Location events arrive in whenLocationSucc
 * and refresh the header through showLocatedCity. Every pick, whether from a header button, the
 * located city, a list row or a search suggestion, ends in selectCity. selectCity resolves the
 * city's id, stamps it in the history table, posts the city on EventBus, returns it as the
 * activity result and finishes.
 */
package com.tz.gg.zz.citypicker.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.citypicker.lib.city.core.R;
import com.citypicker.lib.city.core.adapter.CityAdapter;
import com.citypicker.lib.city.core.adapter.SearchAdapter;
import com.citypicker.lib.city.core.db.CityDbHelper;
import com.citypicker.lib.city.core.location.LocationHolder;
import com.citypicker.lib.city.core.model.City;
import com.citypicker.lib.city.core.model.LocationEvent;
import com.citypicker.lib.city.core.model.PickerClosedEvent;
import com.citypicker.lib.city.core.view.indexbar.callback.IndexEventCallback;
import com.common.util.DisplayUtil;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.bean.Options;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityPickerActivity extends AppCompatActivity
        implements View.OnClickListener, IndexEventCallback,
        WaveSideBar.OnSelectIndexItemListener, AdapterView.OnItemClickListener, TextWatcher {

    public View headerRoot;
    public ImageButton backButton;
    public ImageButton clearButton;
    public RefreshRecyclerView cityList;
    public WaveSideBar sideBar;
    public AutoCompleteTextView searchInput;

    public View header;
    public TextView gpsTextView;

    public FrameLayout gpsLayout;

    public TextView gpsSelectTv;
    public TextView historyTitle;
    public GridLayout historyGroup;
    public TextView hotTitle;
    public GridLayout hotGroup;

    public CityAdapter cityAdapter;
    public SearchAdapter searchAdapter;

    /**
     * Caches each index letter's position within cities, without the header offset; it starts
     * empty and onSelectIndexItem fills it one letter at a time.
     */
    public HashMap<String, Integer> letterIndexMap;

    public List<City> cities;
    /**
     * Holds "#" first, then each distinct city_py_first in sorted order; the side bar shows
     * exactly these items.
     */
    public List<String> indexLetters;

    public List<City> historyCities;
    public List<City> hotCities;

    public CityDbHelper dbHelper;

    // from intent
    public City locatedCity; // 当前定位城市
    public boolean showLocation; // 是否显示定位城市
    public String[] presetCityIds;// 预置可选城市

    /**
     * Capped at 12 in initViews before it limits the history query.
     */
    public int historyLimit;
    /**
     * Set in initViews before any header button is made, because createCityButton reads it for
     * every button.
     */
    public int buttonWidth;

    public Options options;

    @Override
    public void afterTextChanged(Editable s) {
        // The button shows only while the field holds text; INVISIBLE rather than GONE keeps the
        // title layout from shifting.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onClick(View v) {
        // History and hot buttons all share the id header_city_button, so the clicked city travels
        // in the view's tag rather than in the id.
        int i = v.getId();
        if (i == R.id.title_back_ib) {
            onBackPressed();

        } else if (i == R.id.title_searchclear_ib) {
            searchInput.setText("");

        } else if (i == R.id.ll_gps_location) {
            // showLocatedCity attaches this listener only when a located city exists, so
            // locatedCity is not null when this branch runs.
            City city1 = locatedCity;
            selectCity(city1);

        } else if (i == R.id.header_city_button) {
            City city = (City) v.getTag();
            selectCity(city);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_picker);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The closed event is posted while this activity is still registered, so listeners learn
        // the picker closed however it was dismissed.
        EventBus.getDefault().post(new PickerClosedEvent());
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A city row of the list has no AdapterView: its position counts the list's headers.
        City city = parent != null ? (City) parent.getAdapter().getItem(position)
                : cityAdapter.dataList.get(position - cityAdapter.getHeaderCount());
        // Putting the name in the search field makes a tapped list row and a tapped suggestion end
        // the same way before selectCity finishes the screen.
        searchInput.setText(city.cityName);
        selectCity(city);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onSelectIndexItem(String letter) {
        // "#" is the side bar's first item and jumps to position 0, the top of the header.
        if ("#".equals(letter)) {
            scrollToPosition(0);
            return;
        }
        // A cached position skips the scan; for example, if the first "B" city is at index 5 and
        // there is one header, the list scrolls to 6.
        Integer position = letterIndexMap.get(letter);
        if (position != null) {
            scrollToPosition(position + cityAdapter.getHeaderCount());
            return;
        }
        // The linear scan relies on cities being sorted by city_py_first, so the first match
        // starts its section. A letter with no city neither scrolls nor gets cached.
        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            if (city.pinyinFirst.equals(letter)) {
                letterIndexMap.put(letter, i);
                scrollToPosition(cityAdapter.getHeaderCount() + i);
                break;
            }
        }
    }

    public void scrollToPosition(int position) {
        LinearLayoutManager manager = (LinearLayoutManager) cityList.getRecyclerView().getLayoutManager();
        // An offset of 0 pins the item to the top edge instead of only scrolling it into view.
        manager.scrollToPositionWithOffset(position, 0);
    }

    public void initViews() {
        // Without options in the intent, defaults are built. Either way the context is then set to
        // the application context.
        options = getIntent().getParcelableExtra("OPTIONS");
        if (options == null) {
            options = new Options(getApplicationContext());
        }
        options.context = getApplicationContext();

        showLocation = options.showLocation;
        // The located city comes from a static holder and may still be null; a later LocationEvent
        // can fill it in.
        locatedCity = LocationHolder.locatedCity;
        presetCityIds = options.hotCityIds;
        historyLimit = options.historyLimit;
        headerRoot = findViewById(R.id.title_root_rl);
        backButton = (ImageButton) findViewById(R.id.title_back_ib);
        clearButton = (ImageButton) findViewById(R.id.title_searchclear_ib);
        cityList = (RefreshRecyclerView) findViewById(R.id.c_p_content_rrv);
        sideBar = (WaveSideBar) findViewById(R.id.c_p_content_wsb);
        searchInput = (AutoCompleteTextView) findViewById(R.id.title_txt_et);

        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        searchInput.addTextChangedListener(this);

        headerRoot.setBackgroundDrawable(DisplayUtil.getDrawable(options.context, options.titleBackground));

        searchInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, options.searchTextSize);
        searchInput.setTextColor(options.searchTextColor);
        searchInput.setBackgroundDrawable(DisplayUtil.getDrawable(options.context, options.searchBackground));

        backButton.setImageDrawable(DisplayUtil.getDrawable(options.context, options.backIcon));


        sideBar.setTextColor(options.indexTextColor);
        sideBar.setTextSize(options.indexTextSize);
        // A translucent status bar lets content draw beneath it, so the title bar grows by the
        // status bar height and moves its content down by the same amount. For example, a 48px
        // title plus a 24px status bar gives a 72px header with 24px more top padding.
        if (options.immersiveStatusBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Context context = getApplicationContext();
            // status bar height is read once through the internal dimen resource and cached
            if (DisplayUtil.statusBarHeight <= 0) {
                try {
                    // Reads the platform's internal status_bar_height id by reflection and stores
                    // the pixel size in DisplayUtil, so later screens skip this lookup; any
                    // exception is only printed.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object o = c.newInstance();
                    int resId = Integer.parseInt(c.getField("status_bar_height").get(o).toString());
                    DisplayUtil.statusBarHeight = context.getResources().getDimensionPixelSize(resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int statusHeight = DisplayUtil.statusBarHeight;
            int titleHeight = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.title_bar_height);
            int totalHeight = titleHeight + statusHeight;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, totalHeight);
            headerRoot.setPadding(0, headerRoot.getPaddingTop() + statusHeight, 0, 0);
            headerRoot.setLayoutParams(params);
        }

        // ThreadMode.MAIN delivers location events on the main thread, so whenLocationSucc runs
        // only after initViews has set dbHelper and the header views.
        EventBus.getDefault().register(this);

        // 数据库操作
        dbHelper = new CityDbHelper(getApplicationContext(), options.dbName);
        // The ordering by city_py_first is what lets onSelectIndexItem treat the first matching
        // city as the start of a letter's section.
        Cursor cityCursor = dbHelper.getDatabase().rawQuery("select * from tb_city order by city_py_first", null);
        List<City> allCities = dbHelper.parseCities(cityCursor);
        cityCursor.close();
        cities = allCities;

        Cursor letterCursor = dbHelper.getDatabase()
                .rawQuery("select distinct city_py_first  from tb_city c order by city_py_first", null);
        // The capacity leaves one slot for the leading "#".
        ArrayList<String> letters = new ArrayList<>(letterCursor.getCount() + 1);
        letters.add("#");
        while (letterCursor.moveToNext()) {
            letters.add(letterCursor.getString(letterCursor.getColumnIndex("city_py_first")));
        }
        letterCursor.close();
        indexLetters = letters;

        cityAdapter = new CityAdapter(getApplicationContext(), options.indexTextColor);
        cityList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        cityList.setAdapter(cityAdapter);
        // Set up HotCities
        if (header == null) {
            header = LayoutInflater.from(getApplicationContext()).inflate(R.layout.city_picker_header, cityList.getRecyclerView(), false);
            gpsTextView = (TextView) header.findViewById(R.id.c_p_header_gps_tv);
            gpsLayout = (FrameLayout) header.findViewById(R.id.ll_gps_location);

            gpsSelectTv = (TextView) header.findViewById(R.id.gps_location_select);
            historyTitle = (TextView) header.findViewById(R.id.c_p_header_historytitle_tv);
            historyGroup = (GridLayout) header.findViewById(R.id.c_p_header_historygroup_gl);
            hotTitle = (TextView) header.findViewById(R.id.c_p_header_hottitle_tv);
            hotGroup = (GridLayout) header.findViewById(R.id.c_p_header_hotgroup_gl);
            // GPS定位城市设置
            int screenWidth = DisplayUtil.screenWidth;
            if (screenWidth <= 0) {
                screenWidth = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                DisplayUtil.screenWidth = screenWidth;
            }
            // Splits the grid's inner width evenly across its columns and leaves room for each
            // button's 10dp right margin. For example, a 1080px screen with 20px padding on each
            // side, 3 columns and 10dp at 30px gives (1080-40)/3 - 30 = 346 - 30 = 316px.
            buttonWidth = (screenWidth - historyGroup.getPaddingRight() - historyGroup.getPaddingLeft()) / historyGroup.getColumnCount() - DisplayUtil.dip2px(this, 10);

            showLocatedCity(locatedCity);

            // 历史选择
            if (historyLimit > 12) {
                historyLimit = 12;
            }
            // Returns the newest history rows first, joined to tb_city for the full city columns,
            // with at most historyLimit rows.
            Cursor historyCursor = dbHelper.getDatabase()
                    .rawQuery("select c._id,c.city_name,c.city_py,c.city_py_first,c.city_code_baidu,c.city_code_amap,c.is_hot,c.ad_code_amap from tb_history h left join tb_city c on h.city_id=c._id order by time desc  limit ?",
                            new String[] {historyLimit + ""});
            historyCities = dbHelper.parseCities(historyCursor);
            historyCursor.close();
            if (historyCities.size() > 0) {
                historyTitle.setVisibility(View.VISIBLE);
                historyGroup.setVisibility(View.VISIBLE);
                // Clearing the grid first keeps it from holding buttons from an earlier fill.
                historyGroup.removeAllViews();
                for (int i = 0; i < historyCities.size(); i++) {
                    final City city = historyCities.get(i);
                    Button button = createCityButton();
                    button.setText(city.cityName);
                    button.setOnClickListener(this);
                    button.setTag(city);
                    button.setId(R.id.header_city_button);
                    historyGroup.addView(button);
                }
            } else {
                historyTitle.setVisibility(View.GONE);
                historyGroup.setVisibility(View.GONE);
            }

            // 预置热门城市
            if (presetCityIds == null || presetCityIds.length == 0) { // 从数据库查询
                // Takes at most 12 cities flagged is_hot='T', in whatever order the database
                // returns them.
                Cursor hotCursor = dbHelper.getDatabase().rawQuery("select * from tb_city where is_hot='T' limit ?", new String[] {"12"});
                hotCities = dbHelper.parseCities(hotCursor);
                hotCursor.close();
            } else {                                            // 使用预置数据
                // Uses only the first 12 preset ids and builds one bound placeholder per id. For
                // example, 3 ids build ",?,?,?", and substring(1) gives "in(?,?,?)" with those 3
                // ids as arguments.
                int count = 12;
                if (presetCityIds.length <= 12) {
                    count = presetCityIds.length;
                }
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < count; i++) {
                    buffer.append(",?");
                }
                Cursor hotCursor = dbHelper.getDatabase()
                        .rawQuery(new StringBuilder("select * from tb_city where _id in(")
                                .append(buffer.substring(1, buffer.length())).append(")").toString(),
                                Arrays.copyOf(presetCityIds, count));
                hotCities = dbHelper.parseCities(hotCursor);
                hotCursor.close();
            }
            // An empty or missing hot list hides both the title and the grid.
            if (hotCities == null || hotCities.isEmpty()) {
                hotTitle.setVisibility(View.GONE);
                hotGroup.setVisibility(View.GONE);
            } else {
                hotTitle.setVisibility(View.VISIBLE);
                hotGroup.setVisibility(View.VISIBLE);
                hotGroup.removeAllViews();
                for (int i = 0; i < hotCities.size(); i++) {
                    final City city = hotCities.get(i);
                    Button button = createCityButton();
                    button.setText(city.cityName);
                    button.setOnClickListener(this);
                    button.setTag(city);
                    button.setId(R.id.header_city_button);
                    hotGroup.addView(button);
                }
            }
        }

        if (cityList.getAdapter() != null) {
            SimpleBaseAdapter adapter = cityList.getAdapter();
            // Registers the inflated header with the list adapter under the key getHeaderCount() +
            // 10000, which is 10000 when no header exists yet. onItemClick and onSelectIndexItem
            // offset positions by getHeaderCount.
            adapter.headerViews.put(adapter.getHeaderCount() + 10000, header);
        }

        cityList.setOnItemClickListener(this);
        // Pull-to-refresh is turned off because the list is loaded once from the database.
        cityList.refreshLayout.setEnabled(false);
        // A null city list becomes an empty list, so the adapter always has a list.
        cityAdapter.dataList = cities == null ? new ArrayList<>(0) : cities;
        cityAdapter.notifyDataSetChanged();
        int size = indexLetters.size();
        // The map starts empty and is filled lazily by onSelectIndexItem.
        letterIndexMap = new HashMap<>(size);
        sideBar.setIndexItems(indexLetters.toArray(new String[indexLetters.size()]));
        sideBar.setOnSelectIndexItemListener(this);

        // Set up AutoCompleteTextView
        searchAdapter = new SearchAdapter(getApplicationContext(), cities, dbHelper);
        searchInput.setAdapter(searchAdapter);
        searchInput.setOnItemClickListener(this);
    }

    public final void showLocatedCity(City located) {
        // Returns early until initViews has inflated the header and found the located-city views.
        if (gpsTextView == null) return;

        // When location display is off, the text is hidden and locatedCity is left as it was.
        if (!showLocation) {
            gpsTextView.setVisibility(View.GONE);
        } else {
            gpsTextView.setVisibility(View.VISIBLE);
            locatedCity = located;
            if (located != null) {
                gpsTextView.setText(located.cityName);
                gpsSelectTv.setVisibility(View.VISIBLE);
                gpsLayout.setOnClickListener(this);
            } else {
                // With no city, a loading text shows and the click listener is removed, so onClick
                // never receives a null located city.
                gpsTextView.setText(getResources().getString(R.string.location_city_lodding));
                gpsSelectTv.setVisibility(View.INVISIBLE);
                gpsLayout.setOnClickListener(null);
            }
        }
    }

    /**
     * Resolves a database id in this order: the city's own cityId, then a match on city name, then
     * baiduCode if it is non-empty, otherwise amapCode. When no id is found the history is left
     * alone, but the city is still posted and returned.
     */
    public void selectCity(City city) {
        String cityId;
        if (!TextUtils.isEmpty(city.cityId)) {
            cityId = city.cityId;
        } else {
            Cursor cursor = dbHelper.getDatabase().rawQuery("select _id from tb_city where city_name=?", new String[] {city.cityName});
            if (!cursor.moveToNext()) {
                cursor.close();
                if (!TextUtils.isEmpty(city.baiduCode)) {
                    cursor = dbHelper.getDatabase().rawQuery("select _id from tb_city where city_code_baidu=?", new String[] {city.baiduCode});
                    if (cursor.moveToNext()) {
                        cityId = cursor.getString(cursor.getColumnIndex("_id"));
                        cursor.close();
                    } else {
                        cityId = null;
                        cursor.close();
                    }
                } else {
                    cursor = dbHelper.getDatabase().rawQuery("select _id from tb_city where city_code_amap=?", new String[] {city.amapCode});
                    if (cursor.moveToNext()) {
                        cityId = cursor.getString(cursor.getColumnIndex("_id"));
                        cursor.close();
                    } else {
                        cityId = null;
                        cursor.close();
                    }
                }
            } else {
                cityId = cursor.getString(cursor.getColumnIndex("_id"));
                cursor.close();
            }
        }

        // refresh the history time of the city, or add it to the history when it is not there yet
        if (cityId != null) {
            // Updates the time of an existing history row first and inserts a new row only when no
            // row matched, so a city appears once with its latest pick time. The time is stored as
            // the text of the current milliseconds.
            ContentValues values = new ContentValues(2);
            values.put("time", "" + System.currentTimeMillis());
            SQLiteDatabase database = dbHelper.getDatabase();
            String[] whereArgs = {cityId};
            int updated = database.update("tb_history", values, "city_id=?", whereArgs);
            if (updated <= 0) {
                values.put("city_id", cityId);
                // CONFLICT_REPLACE replaces any row that clashes with a constraint on insert
                // instead of failing.
                database.insertWithOnConflict("tb_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }

        // The choice goes out twice: on EventBus for subscribers, and as the SELECTED_RESULT extra
        // for the activity that started this screen.
        EventBus.getDefault().post(city);
        Intent intent = new Intent();
        intent.putExtra("SELECTED_RESULT", city);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(LocationEvent cityInfo) {
        // Matches the event's adCode exactly first. If nothing matches, the last two characters
        // become "00" and the query runs again; for example, "110105" is retried as "110100".
        String currentCity = cityInfo.adCode;

        Cursor cursor = dbHelper.getDatabase().rawQuery("select * from tb_city where ad_code_amap=?", new String[] {currentCity});
        List<City> cities = dbHelper.parseCities(cursor);
        cursor.close();

        if (cities.size() <= 0) {
            StringBuilder stringBuilder = new StringBuilder(currentCity);
            currentCity = stringBuilder.replace(currentCity.length() - 2, currentCity.length(), "00").toString();

            cursor = dbHelper.getDatabase().rawQuery("select * from tb_city where ad_code_amap=?", new String[] {currentCity});
            cities = dbHelper.parseCities(cursor);
            cursor.close();
        }

        // Only a single match counts as the located city; zero or several matches leave the header
        // showing the loading text.
        City child = cities.size() == 1 ? cities.get(0) : null;
        showLocatedCity(child);
    }

    /**
     * Builds one header button at the width in buttonWidth, so it must run after initViews has
     * computed that width.
     */
    public Button createCityButton() {
        int marg = DisplayUtil.dip2px(getApplicationContext(), 10);
        int padd = DisplayUtil.dip2px(getApplicationContext(), 3);
        Button button = new Button(this);

        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // Each button is 42dp tall with 10dp right and bottom margins; the right margin is the
        // 10dp that buttonWidth subtracts per column.
        params.height = DisplayUtil.dip2px(getApplicationContext(), 42);
        params.width = buttonWidth;
        params.bottomMargin = marg;
        params.rightMargin = marg;
        button.setLayoutParams(params);

        button.setPadding(padd, padd, padd, padd);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(R.drawable.button_selector);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMaxLines(1);
        button.setTextColor(getResources().getColor(R.color.black));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        return button;
    }
}
