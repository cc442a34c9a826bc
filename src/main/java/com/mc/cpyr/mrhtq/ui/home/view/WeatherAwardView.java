package com.mc.cpyr.mrhtq.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.mc.cpyr.mrhtq.databinding.MrhtqViewWeatherAwardBinding;

/** The award row: three red packets, the lottery and the phone entry. */
public class WeatherAwardView extends FrameLayout {
    public final MrhtqViewWeatherAwardBinding binding;

    public WeatherAwardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MrhtqViewWeatherAwardBinding.inflate(LayoutInflater.from(context), this);
    }
}
