package com.citypicker.lib.city.core.location;

import com.citypicker.lib.city.core.model.City;

/** The located city that the picker shows in its GPS row, null when not known. */
public final class LocationHolder {
    public static City locatedCity;

    private LocationHolder() {
    }
}
