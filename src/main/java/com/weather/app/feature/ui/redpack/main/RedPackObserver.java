/*
 * Meant to observe red-packet list data. On each change it shows the fragment's action button when
 * packets wait and hides it otherwise.
 */
package com.weather.app.feature.ui.redpack.main;

import android.view.View;

import androidx.lifecycle.Observer;

import com.mc.cpyr.mrhtq.ui.redpack.main.RedPackFragment;
import com.weather.app.binding.redpack.fragment.FragmentRedpackBinding;

import app.task.signin.weather.api.model.RedPackListData;

/** Shows the page's action button while a red packet waits. */
public final class RedPackObserver<T> implements Observer<T> {
    public final RedPackFragment fragment;

    public RedPackObserver(RedPackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        // This cast is unchecked, so a value of another type throws ClassCastException here.
        RedPackListData data = (RedPackListData) value;
        // A null value, a null list and an empty list all count as nothing waiting, so the button
        // goes GONE.
        boolean waiting = data != null && data.packets != null && !data.packets.isEmpty();
        ((FragmentRedpackBinding) fragment.getBinding()).actionButton.setVisibility(waiting ? View.VISIBLE : View.GONE);
    }
}
