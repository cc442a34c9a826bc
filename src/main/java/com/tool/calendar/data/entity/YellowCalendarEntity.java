/*
 * Holds one calendar record as nine nullable strings, each filled by Gson from the JSON key in its
 * SerializedName; the Java field names differ from those keys. equals, hashCode and toString use
 * one fixed order, suitable first and unsuitable last, which is not the declaration order. A new
 * field must be added to all three in that order to keep them consistent.
 */
package com.tool.calendar.data.entity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;
import ooO0oO0o.ooOOO00o.ooOooo.o0o000OO.ToStringBuilder;

public final class YellowCalendarEntity extends BaseEntity implements Serializable {
    @SerializedName("baiji")
    public String taboo;
    @SerializedName("chongsha")
    public String clash;
    @SerializedName("ji")
    public String unsuitable;
    @SerializedName("jishen")
    public String luckyGods;
    @SerializedName("wuxing")
    public String fiveElements;
    @SerializedName("xiongshen")
    public String unluckyGods;
    @SerializedName("yangli")
    public String solarDate;
    @SerializedName("yi")
    public String suitable;
    @SerializedName("yinli")
    public String lunarDate;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof YellowCalendarEntity) {
                YellowCalendarEntity other = (YellowCalendarEntity) obj;
                // Applies the null-safe Intrinsics.areEqual to each of the nine fields.
                // super.equals is never called, so state outside this class does not affect
                // equality.
                if (Intrinsics.areEqual(this.suitable, other.suitable) && Intrinsics.areEqual(this.lunarDate, other.lunarDate)
                        && Intrinsics.areEqual(this.fiveElements, other.fiveElements) && Intrinsics.areEqual(this.luckyGods, other.luckyGods)
                        && Intrinsics.areEqual(this.solarDate, other.solarDate) && Intrinsics.areEqual(this.taboo, other.taboo)
                        && Intrinsics.areEqual(this.clash, other.clash) && Intrinsics.areEqual(this.unluckyGods, other.unluckyGods)
                        && Intrinsics.areEqual(this.unsuitable, other.unsuitable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.suitable;
        // Each step multiplies the running value by 31 and adds the next field's hash, 0 for null,
        // wrapping on overflow. With only unsuitable set the result is unsuitable.hashCode(); with
        // only suitable set it is suitable.hashCode() times 31 to the eighth power.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.lunarDate;
        int iHashCode = hashCode + (str2 != null ? str2.hashCode() : 0);
        int iHashCode2 = iHashCode * 31;
        String str3 = this.fiveElements;
        int iHashCode3 = iHashCode2 + (str3 != null ? str3.hashCode() : 0);
        int iHashCode4 = iHashCode3 * 31;
        String str4 = this.luckyGods;
        int iHashCode5 = iHashCode4 + (str4 != null ? str4.hashCode() : 0);
        int iHashCode6 = iHashCode5 * 31;
        String str5 = this.solarDate;
        int iHashCode7 = iHashCode6 + (str5 != null ? str5.hashCode() : 0);
        int iHashCode8 = iHashCode7 * 31;
        String str6 = this.taboo;
        int iHashCode9 = iHashCode8 + (str6 != null ? str6.hashCode() : 0);
        int iHashCode10 = iHashCode9 * 31;
        String str7 = this.clash;
        int iHashCode11 = iHashCode10 + (str7 != null ? str7.hashCode() : 0);
        int iHashCode12 = iHashCode11 * 31;
        String str8 = this.unluckyGods;
        int iHashCode13 = iHashCode12 + (str8 != null ? str8.hashCode() : 0);
        int iHashCode14 = iHashCode13 * 31;
        String str9 = this.unsuitable;
        return iHashCode14 + (str9 != null ? str9.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels are the JSON keys, not the field names, so log output shows yi= for suitable and
        // ji= for unsuitable. The last value and the closing parenthesis go through
        // ToStringBuilder.finish.
        StringBuilder sbAppend = ToStringBuilder.begin("YellowCalendarEntity(yi=").append(this.suitable).append(", yinli=").append(this.lunarDate).append(", wuxing=").append(this.fiveElements).append(", jishen=").append(this.luckyGods).append(", yangli=").append(this.solarDate).append(", baiji=").append(this.taboo).append(", chongsha=").append(this.clash).append(", xiongshen=").append(this.unluckyGods).append(", ji=");
        return ToStringBuilder.finish(sbAppend, this.unsuitable, ")");
    }
}
