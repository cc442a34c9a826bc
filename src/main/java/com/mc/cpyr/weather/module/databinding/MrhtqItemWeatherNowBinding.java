/*
 * Inflates the real-time weather card layout and exposes its text, icon and container views as
 * public final fields, each found by id once when the binding is built. The static inflate is the
 * only way in: it inflates without attaching, adds the view to the parent when asked, then wraps
 * it, so every field is set before the caller gets the binding.
 */
package com.mc.cpyr.weather.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.weather.module.R;

/** Binding of layout mrhtq_item_weather_now (the real-time card). */
public class MrhtqItemWeatherNowBinding extends ViewDataBinding {
    /**
     * findViewById returns null for an id the inflated layout lacks, so any of these fields can be
     * null in that case rather than failing here.
     */
    public final TextView mrhtqTempRangTv, mrhtqNowTempRangTv, mrhtqNowTempRangTv2, mrhtqWeatherNowNameTv,
            mrhtqWeatherNowNameTv2, tipView, mrhtqExcellentTv, mrhtqNowTempTv, mrhtqWeatherNameTv, mrhtqWinTv,
            mrhtqHumidityTv;
    public final ImageView mrhtqWeatherIv, mrhtqNowWeatherIv, mrhtqNowWeatherIv2;
    /**
     * Kept as plain View, so callers must cast to reach a more specific widget type.
     */
    public final View mrhtqVolumeLayout, mrhtqCardLayout;

    private MrhtqItemWeatherNowBinding(View root) {
        super(root);
        mrhtqTempRangTv = root.findViewById(R.id.mrhtq_temp_rang_tv);
        mrhtqNowTempRangTv = root.findViewById(R.id.mrhtq_now_temp_rang_tv);
        mrhtqNowTempRangTv2 = root.findViewById(R.id.mrhtq_now_temp_rang_tv2);
        mrhtqWeatherNowNameTv = root.findViewById(R.id.mrhtq_weather_now_name_tv);
        mrhtqWeatherNowNameTv2 = root.findViewById(R.id.mrhtq_weather_now_name_tv2);
        tipView = root.findViewById(R.id.tip_view);
        mrhtqExcellentTv = root.findViewById(R.id.mrhtq_excellent_tv);
        mrhtqNowTempTv = root.findViewById(R.id.mrhtq_now_temp_tv);
        mrhtqWeatherNameTv = root.findViewById(R.id.mrhtq_weather_name_tv);
        mrhtqWinTv = root.findViewById(R.id.mrhtq_win_tv);
        mrhtqHumidityTv = root.findViewById(R.id.mrhtq_humidity_tv);
        mrhtqWeatherIv = root.findViewById(R.id.mrhtq_weather_iv);
        mrhtqNowWeatherIv = root.findViewById(R.id.mrhtq_now_weather_iv);
        mrhtqNowWeatherIv2 = root.findViewById(R.id.mrhtq_now_weather_iv2);
        mrhtqVolumeLayout = root.findViewById(R.id.mrhtq_volume_layout);
        mrhtqCardLayout = root.findViewById(R.id.mrhtq_card_layout);
    }

    public static MrhtqItemWeatherNowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so the layout root, not parent, is what gets wrapped; when attach
        // is true the view is added afterwards, and parent must then be non-null.
        View view = inflater.inflate(R.layout.mrhtq_item_weather_now, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return new MrhtqItemWeatherNowBinding(view);
    }
}
