package com.citypicker.lib.city.core.model;

/** Posted on EventBus when the device has been located: the area code (adcode) of the place. */
public class LocationEvent {
    public String adCode;

    public LocationEvent(String adCode) {
        this.adCode = adCode;
    }
}
