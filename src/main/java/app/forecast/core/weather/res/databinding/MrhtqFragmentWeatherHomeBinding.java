/*
 * Holds the weather home page's views, each looked up once by id when bind wraps an inflated root,
 * so callers reach them as plain fields. The two nested holders search only inside the cover bar
 * and the top news bar, not the whole tree. The cover scroll view gets a lambda that reads
 * homeState.loading whenever it is called, so changing that field needs no rebinding. setCity
 * writes the city name into the top bar.
 */
package app.forecast.core.weather.res.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mc.cpyr.mrhtq.ui.home.view.HomeItemDaysView;
import com.mc.cpyr.mrhtq.ui.home.view.HomeItemHoursView;
import com.mc.cpyr.mrhtq.ui.home.view.HomeItemLifeView;
import com.mc.cpyr.mrhtq.ui.home.view.HomeItemRealView;
import com.mc.cpyr.weather.model.widget.CoverScrollView;

import app.forecast.core.weather.model.entity.CityInfo;
import app.forecast.core.weather.model.widget.NewsAdView;
import app.forecast.core.weather.res.R;

/**
 * Binding of layout mrhtq_fragment_weather_home; variable city shows in home_top_city_tv, and homeState.loading (the
 * news loaded in overlay mode) turns the cover scroll view's cover mode on.
 */
public class MrhtqFragmentWeatherHomeBinding extends ViewDataBinding {
    /**
     * Takes the cover bar view, not the page root, so the toggle image is found only in the bar's
     * own subtree.
     */
    public static final class CoverBar {
        public final ImageView coverToggleIv;

        CoverBar(View root) {
            coverToggleIv = root.findViewById(R.id.cover_toggle_iv);
        }
    }

    public static final class TopNewsBar {
        public final View newTopLayout;

        TopNewsBar(View root) {
            newTopLayout = root.findViewById(R.id.new_top_layout);
        }
    }

    /**
     * The cover mode lambda reads this field each time it is called, so callers just assign
     * loading and notify nothing else.
     */
    public static final class HomeState {
        public boolean loading;
    }

    public final View homeTopBar;
    public final ImageView homeTopRedIv, homeTopAboutIv, homeTopShareIv, locationIcon;
    public final TextView homeTopCityTv;
    public final CoverBar homeCoverBar;
    public final TopNewsBar topNewsBar;
    public final FrameLayout topBgView, mrhtqHomeNews;
    public final SwipeRefreshLayout refreshing;
    public final CoverScrollView coverScrollView;
    public final NewsAdView homeNews1, homeNews2;
    public final HomeItemRealView homeItemReal;
    public final HomeItemHoursView homeItemHours;
    public final HomeItemDaysView homeItemDays;
    public final HomeItemLifeView homeItemLife;
    public final HomeState homeState = new HomeState();

    private MrhtqFragmentWeatherHomeBinding(View root) {
        super(root);
        homeTopBar = root.findViewById(R.id.home_top_bar);
        homeTopRedIv = root.findViewById(R.id.home_top_red_iv);
        homeTopAboutIv = root.findViewById(R.id.home_top_about_iv);
        homeTopShareIv = root.findViewById(R.id.home_top_share_iv);
        locationIcon = root.findViewById(R.id.location_icon);
        homeTopCityTv = root.findViewById(R.id.home_top_city_tv);
        // The bar is found on the page root first, then the holder searches below it; a missing
        // bar id hands the holder a null view, and its findViewById then throws.
        homeCoverBar = new CoverBar(root.findViewById(R.id.home_cover_bar));
        topNewsBar = new TopNewsBar(root.findViewById(R.id.top_news_bar));
        topBgView = root.findViewById(R.id.top_bg_view);
        mrhtqHomeNews = root.findViewById(R.id.mrhtq_home_news);
        refreshing = root.findViewById(R.id.refreshing);
        coverScrollView = root.findViewById(R.id.cover_scroll_view);
        // homeState is set by its field initializer before this body runs, so the lambda never
        // sees null; it reads the field's current value at each call, not the value at bind time.
        coverScrollView.setCoverMode(() -> homeState.loading);
        homeNews1 = root.findViewById(R.id.home_news1);
        homeNews2 = root.findViewById(R.id.home_news2);
        homeItemReal = root.findViewById(R.id.home_item_real);
        homeItemHours = root.findViewById(R.id.home_item_hours);
        homeItemDays = root.findViewById(R.id.home_item_days);
        homeItemLife = root.findViewById(R.id.home_item_life);
    }

    public static MrhtqFragmentWeatherHomeBinding bind(View root) {
        return new MrhtqFragmentWeatherHomeBinding(root);
    }

    /**
     * A null city clears the title to empty text instead of leaving the previous name showing.
     */
    public void setCity(CityInfo city) {
        homeTopCityTv.setText(city == null ? "" : city.getDisplayName());
    }
}
