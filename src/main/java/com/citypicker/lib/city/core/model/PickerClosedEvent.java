package com.citypicker.lib.city.core.model;

/** Posted on EventBus when the city picker closes. */
public class PickerClosedEvent {
}
