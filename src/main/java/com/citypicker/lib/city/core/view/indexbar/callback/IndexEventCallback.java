package com.citypicker.lib.city.core.view.indexbar.callback;

/** The page that an index bar serves. */
public interface IndexEventCallback {
}
