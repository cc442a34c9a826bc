// Test-only: an Android 16 (SDK 36) type that Robolectric 4.18.1's ShadowWallpaperManager names in its methods; the
// SDK 35 android-all jar lacks it, so the shadow (and WallpaperManager with it) fails to load without this empty type.
package android.app.wallpaper;

public final class WallpaperDescription {
}
