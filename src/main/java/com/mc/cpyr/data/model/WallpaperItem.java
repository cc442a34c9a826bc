/*
 * A wallpaper record that can travel in a Bundle or an Intent as a Parcelable. writeToParcel
 * writes the four strings in field order, and CREATOR reads them back in that order as constructor
 * arguments. This holds because Java evaluates arguments left to right. A field added on one side
 * must go in the same place on the other.
 */
package com.mc.cpyr.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wallpaper: type "1" an image at url, type "2" a video at url with its cover image at imagePath.
 */
public final class WallpaperItem implements Parcelable {
    public String title;
    public String type;
    public String url;
    public String imagePath;

    public WallpaperItem(String title, String type, String url, String imagePath) {
        this.title = title;
        this.type = type;
        this.url = url;
        this.imagePath = imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(imagePath);
    }

    public static final Creator<WallpaperItem> CREATOR = new Creator<WallpaperItem>() {
        @Override
        public WallpaperItem createFromParcel(Parcel in) {
            return new WallpaperItem(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public WallpaperItem[] newArray(int size) {
            return new WallpaperItem[size];
        }
    };
}
