package com.weather.app.feature.ui.redpack.main;

/** The red-packet page's main panel, as its component drives it. */
public interface RedPackMainPanel {
    void setItemListener(RedPackMainComponent.ItemListener listener);
}
