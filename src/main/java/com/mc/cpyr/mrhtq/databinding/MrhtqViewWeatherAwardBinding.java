/*
 * Inflates the award layout straight into its parent and keeps its three red-packet items, their
 * amount texts, and the lottery and phone entries as final fields.
 */
package com.mc.cpyr.mrhtq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.vuandroidm.mctspark.R;

/**
 * View binding of mrhtq_view_weather_award.xml.
 */
public final class MrhtqViewWeatherAwardBinding {
    public final View root;
    public final ConstraintLayout itemRed1;
    public final ConstraintLayout itemRed2;
    public final ConstraintLayout itemRed3;
    public final TextView itemRedAmount1;
    public final TextView itemRedAmount2;
    public final TextView itemRedAmount3;
    public final ConstraintLayout lotteryView;
    public final ConstraintLayout phoneView;

    /**
     * root is what inflate returned, which is the parent when attaching. Each lookup therefore
     * searches the whole parent, not only the award layout.
     */
    private MrhtqViewWeatherAwardBinding(View root) {
        this.root = root;
        itemRed1 = root.findViewById(R.id.item_red1);
        itemRed2 = root.findViewById(R.id.item_red2);
        itemRed3 = root.findViewById(R.id.item_red3);
        itemRedAmount1 = root.findViewById(R.id.item_red_amount1);
        itemRedAmount2 = root.findViewById(R.id.item_red_amount2);
        itemRedAmount3 = root.findViewById(R.id.item_red_amount3);
        lotteryView = root.findViewById(R.id.lottery_view);
        phoneView = root.findViewById(R.id.phone_view);
    }

    public static MrhtqViewWeatherAwardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With a non-null parent the layout is added to it at once, so this binding cannot be
        // built detached from its container.
        return new MrhtqViewWeatherAwardBinding(inflater.inflate(R.layout.mrhtq_view_weather_award, parent, true));
    }
}
