package com.lockscreen.main.stats.model.flow.style;

/**
 * The style of the unlock screen a page is made for.
 */
public final class HsItem {
}
