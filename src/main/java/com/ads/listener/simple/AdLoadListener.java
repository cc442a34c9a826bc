package com.ads.listener.simple;

import app.ads.api.core.ad.listener.IAdListener;

/**
 * The listener a page gives with its container when it has nothing to add to the result consumer.
 */
public class AdLoadListener implements IAdListener {
}
