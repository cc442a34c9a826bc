/*
 * Holds the city picker's settings and carries them across a Parcel. The Context given to the
 * public constructor is not written, so an instance rebuilt from a Parcel has a null context.
 * Every other field is written and read back in one fixed order, and that order is the format. A
 * new field must go in at the same place in both writeToParcel and the Parcel constructor.
 */
package com.tz.gg.zz.citypicker.bean;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.citypicker.lib.city.core.R;

/** How the city picker looks and which database and hot cities it uses; the defaults come from the constructor. */
public class Options implements Parcelable {
    public Context context;
    public boolean showLocation = true;
    public String[] hotCityIds;
    public int historyLimit = 12;
    public int titleBackground = R.drawable.city_picker_title_bg;
    public float searchTextSize = 14;
    public int searchTextColor = Color.BLACK;
    public int searchBackground = R.drawable.city_picker_search_bg;
    public int backIcon = R.drawable.city_picker_back;
    public int indexTextColor = Color.DKGRAY;
    public float indexTextSize = 12;
    public boolean immersiveStatusBar;
    public String dbName = "city.db";

    public Options(Context context) {
        this.context = context;
    }

    protected Options(Parcel in) {
        // Booleans travel as ints; any nonzero value reads back as true.
        showLocation = in.readInt() != 0;
        hotCityIds = in.createStringArray();
        historyLimit = in.readInt();
        titleBackground = in.readInt();
        searchTextSize = in.readFloat();
        searchTextColor = in.readInt();
        searchBackground = in.readInt();
        backIcon = in.readInt();
        indexTextColor = in.readInt();
        indexTextSize = in.readFloat();
        immersiveStatusBar = in.readInt() != 0;
        dbName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showLocation ? 1 : 0);
        // writeStringArray and createStringArray both accept a null array, so a null hotCityIds
        // reads back as null.
        dest.writeStringArray(hotCityIds);
        dest.writeInt(historyLimit);
        dest.writeInt(titleBackground);
        dest.writeFloat(searchTextSize);
        dest.writeInt(searchTextColor);
        dest.writeInt(searchBackground);
        dest.writeInt(backIcon);
        dest.writeInt(indexTextColor);
        dest.writeFloat(indexTextSize);
        dest.writeInt(immersiveStatusBar ? 1 : 0);
        dest.writeString(dbName);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };
}
