/*
 * Each click opens a new WeatherRedPacketRewardDialog. The fragment passed in at construction is
 * kept only so the click can reach a fragment manager.
 */
package com.weather.app.feature.ui.redpack.main;

import android.view.View;

import com.mc.cpyr.mrhtq.ui.redpack.main.RedPackFragment;

import app.weather.redpacket.dialog.WeatherRedPacketRewardDialog;

/** The red-packet page's action button: opens the waiting red packet. */
public final class RedPackClickListener implements View.OnClickListener {
    public final RedPackFragment fragment;

    public RedPackClickListener(RedPackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // getParentFragmentManager adds the dialog to the same manager that holds the fragment,
        // not to the fragment's own child manager.
        new WeatherRedPacketRewardDialog().show(fragment.getParentFragmentManager(), "WeatherRedPacketRewardDialog");
    }
}
