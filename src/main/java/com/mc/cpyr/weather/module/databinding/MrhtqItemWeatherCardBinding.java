/*
 * Inflates the weather card layout and holds its title, ad container and row container views as
 * fields, each found by id once in the private constructor. The static inflate is the only way to
 * get an instance. It always inflates unattached, then adds the view to the parent itself when
 * attach is true.
 */
package com.mc.cpyr.weather.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.weather.module.R;

/** Binding of layout mrhtq_item_weather_card (the hourly, 15-day and life-index cards). */
public class MrhtqItemWeatherCardBinding extends ViewDataBinding {
    public final TextView cardTitle;
    public final FrameLayout adContainer;
    public final LinearLayout cardRows;

    private MrhtqItemWeatherCardBinding(View root) {
        super(root);
        cardTitle = root.findViewById(R.id.card_title);
        adContainer = root.findViewById(R.id.ad_container);
        cardRows = root.findViewById(R.id.card_rows);
    }

    public static MrhtqItemWeatherCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so the layout's own root is returned and wrapped; with attach
        // true, parent must not be null.
        View view = inflater.inflate(R.layout.mrhtq_item_weather_card, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return new MrhtqItemWeatherCardBinding(view);
    }
}
