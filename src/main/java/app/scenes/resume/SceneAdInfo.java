/*
 * Holds a scene's ad texts, ad name, count and cover URL, and moves them through an Android
 * Parcel. The six-argument constructor rejects null strings. The masked constructor swaps chosen
 * arguments for defaults before delegating. writeToParcel and SceneAdInfoCreator.createFromParcel
 * must handle the fields in the same fixed order.
 */
package app.scenes.resume;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 场景广告信息
 */
public class SceneAdInfo implements Parcelable {

    public String title;
    public String content;
    public String desc;
    public final String adName;
    public final int adCount;
    public final String coverUrl;

    public static final Creator<SceneAdInfo> CREATOR = new SceneAdInfoCreator();

    public SceneAdInfo() {
        // 63 is 0x3F, so all six mask bits are set. The five strings become "" and adCount becomes
        // 0, and the nulls passed here never reach the null checks.
        this(null, null, null, null, 0, null, 63);
    }

    public SceneAdInfo(String title, String content, String desc, String adName, int adCount, String coverUrl) {
        // Each String must be non-null. A null makes checkNotNullParameter throw, naming the
        // parameter.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(adName, "adName");
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
        this.title = title;
        this.content = content;
        this.desc = desc;
        this.adName = adName;
        this.adCount = adCount;
        this.coverUrl = coverUrl;
    }

    // each set bit of mask replaces the matching argument with its default
    public SceneAdInfo(String title, String content, String desc, String adName, int adCount, String coverUrl, int mask) {
        // For example, mask 0x11 sets bits 1 and 0x10, so title becomes "" and adCount becomes 0,
        // while the other four arguments are kept.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : desc, (mask & 8) != 0 ? "" : adName,
                (mask & 0x10) != 0 ? 0 : adCount, (mask & 0x20) != 0 ? "" : coverUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order is title, content, desc, adName, adCount, coverUrl. createFromParcel
        // reads in this order, so reordering either side shifts every later field.
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeString(this.desc);
        parcel.writeString(this.adName);
        parcel.writeInt(this.adCount);
        parcel.writeString(this.coverUrl);
    }

    public static final class SceneAdInfoCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates the arguments left to right, so the reads follow the write order. If
            // the parcel yields a null string, the constructor's null checks throw.
            return new SceneAdInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new SceneAdInfo[size];
        }
    }
}
