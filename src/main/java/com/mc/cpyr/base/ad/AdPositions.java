package com.mc.cpyr.base.ad;

/** Ad positions of the wallpaper pages. */
public final class AdPositions {
    public static final String WALLPAPER_UNLOCK = "wallpaper_unlock";
}
