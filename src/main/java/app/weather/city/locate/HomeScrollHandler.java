/*
 * Reacts to scroll events for WeatherHomeFragment by changing its top area. A cover-state change
 * swaps which top bar is visible. A scroll offset sets the top background's alpha, and at alpha
 * 0.5 it switches the title icons, city text colour and status-bar font between a dark set and a
 * light set. Which set is current is kept in two flags on the fragment, shared with this listener.
 */
package app.weather.city.locate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mc.cpyr.mrhtq.ui.home.WeatherHomeFragment;

import app.util.ui.view.PageUtils;
import app.weather.main.common.core.scroll.CoverState;
import app.weather.main.common.core.scroll.ScrollStateListener;
import app.weather.main.common.res.R.color;
import app.forecast.core.weather.res.databinding.MrhtqFragmentWeatherHomeBinding;
import app.weather.main.common.res.R.drawable;
import kotlin.jvm.internal.Intrinsics;

public final class HomeScrollHandler implements ScrollStateListener {
    public final WeatherHomeFragment weatherFragment;

    public HomeScrollHandler(WeatherHomeFragment weatherHomeFragment) {
        this.weatherFragment = weatherHomeFragment;
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onStateChanged(CoverState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The branch uses the enum's position, not its name, so reordering CoverState's constants
        // changes which bar is shown. Any ordinal other than 0 or 1 leaves both bars unchanged.
        int ordinal = state.ordinal();
        // At ordinal 0 the normal home bar is shown and the news bar is hidden. Ordinal 1 does the
        // reverse, so exactly one of them is visible after either state.
        if (ordinal == 0) {
            View homeTopBar = WeatherHomeFragment.getBinding(this.weatherFragment).homeTopBar;
            Intrinsics.checkNotNullExpressionValue(homeTopBar, "mBinding.homeTopBar");
            homeTopBar.setVisibility(View.VISIBLE);
            View newTopLayout = WeatherHomeFragment.getBinding(this.weatherFragment).topNewsBar.newTopLayout;
            Intrinsics.checkNotNullExpressionValue(newTopLayout, "mBinding.topNewsBar.newTopLayout");
            newTopLayout.setVisibility(View.GONE);
        } else if (ordinal == 1) {
            View homeTopBar = WeatherHomeFragment.getBinding(this.weatherFragment).homeTopBar;
            Intrinsics.checkNotNullExpressionValue(homeTopBar, "mBinding.homeTopBar");
            homeTopBar.setVisibility(View.GONE);
            View newTopLayout = WeatherHomeFragment.getBinding(this.weatherFragment).topNewsBar.newTopLayout;
            Intrinsics.checkNotNullExpressionValue(newTopLayout, "mBinding.topNewsBar.newTopLayout");
            newTopLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onScrollChanged(int x, int y) {
        Context requireContext = this.weatherFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // 290 dp is converted to pixels for the current screen density. It is added to the card's
        // bottom edge to give the scroll distance over which alpha grows from 0 to 1.
        int extraOffset = PageUtils.dp2px(requireContext, 290);
        // The top background fades in while the page scrolls past the weather card.
        float alpha = (float) y / (WeatherHomeFragment.getBinding(this.weatherFragment).homeItemReal.getCardViewBottom() + extraOffset);
        FrameLayout topBgView = WeatherHomeFragment.getBinding(this.weatherFragment).topBgView;
        Intrinsics.checkNotNullExpressionValue(topBgView, "mBinding.topBgView");
        topBgView.setAlpha(alpha);
        // The test is strict, so an alpha of exactly 0.5 falls through to the light set.
        if (alpha > 0.5f) {
            WeatherHomeFragment weatherHomeFragment = this.weatherFragment;
            // darkIconsShown and lightIconsShown make each icon set apply once per crossing of 0.5.
            // Each branch sets its own flag and clears the other, so both flags must change
            // together.
            if (weatherHomeFragment.darkIconsShown) {
                return;
            }
            ((MrhtqFragmentWeatherHomeBinding) weatherHomeFragment.getMBinding()).homeTopShareIv.setImageResource(drawable.mrhtq_ic_title_share_black);
            WeatherHomeFragment.getBinding(this.weatherFragment).homeTopAboutIv.setImageResource(drawable.mrhtq_ic_setup_black);
            WeatherHomeFragment.getBinding(this.weatherFragment).locationIcon.setImageResource(drawable.ic_title_location_black);
            WeatherHomeFragment.getBinding(this.weatherFragment).homeTopCityTv.setTextColor(this.weatherFragment.getResources().getColor(color.black));
            this.weatherFragment.darkIconsShown = true;
            this.weatherFragment.lightIconsShown = false;
            // Dark status-bar text is turned on together with the black icons, so the bar matches
            // the title row.
            PageUtils.setStatusBarDarkFont(this.weatherFragment.requireActivity(), true);
            return;
        }
        // This guard is the light-set counterpart of darkIconsShown. Without it the icons, text
        // colour and status bar would be reset on every scroll event below the threshold.
        if (this.weatherFragment.lightIconsShown) {
            return;
        }
        TextView textView = ((MrhtqFragmentWeatherHomeBinding) this.weatherFragment.getMBinding()).homeTopCityTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.selectedLocation");
        int white = this.weatherFragment.getResources().getColor(color.white);
        Intrinsics.checkNotNullParameter(textView, "receiver$0");
        textView.setTextColor(white);
        WeatherHomeFragment.getBinding(this.weatherFragment).homeTopShareIv.setImageResource(drawable.mrhtq_ic_title_share);
        WeatherHomeFragment.getBinding(this.weatherFragment).homeTopAboutIv.setImageResource(drawable.mrhtq_icon_weather_setting);
        WeatherHomeFragment.getBinding(this.weatherFragment).locationIcon.setImageResource(drawable.ic_title_location);
        // The status-bar font goes back to light here, the reverse of the call in the dark branch.
        PageUtils.setStatusBarDarkFont(this.weatherFragment.requireActivity(), false);
        this.weatherFragment.lightIconsShown = true;
        this.weatherFragment.darkIconsShown = false;
    }
}
