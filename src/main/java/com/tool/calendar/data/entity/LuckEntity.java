/*
 * Carries one luck reading as twelve nullable strings, each filled by Gson from the JSON key in
 * its SerializedName; rangeTime is read from "rangTime" and qFriend from "QFriend". equals,
 * hashCode and toString all walk the same twelve fields in one fixed order, date first and
 * rangeTime last, which is not the declaration order. A new field must be added to all three in
 * that order so that equal objects keep hashing alike.
 */
package com.tool.calendar.data.entity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;
import ooO0oO0o.ooOOO00o.ooOooo.o0o000OO.ToStringBuilder;

public final class LuckEntity extends BaseEntity implements Serializable {
    @SerializedName("QFriend")
    public String qFriend;

    @SerializedName("color")
    public String color;

    @SerializedName("date")
    public String date;

    @SerializedName("health")
    public String health;

    @SerializedName("love")
    public String love;

    @SerializedName("money")
    public String money;

    @SerializedName("name")
    public String name;

    @SerializedName("number")
    public String number;

    /**
     * The key is spelled "rangTime", unlike the field, and Gson matches on the key, so changing
     * the annotation would leave this field unfilled.
     */
    @SerializedName("rangTime")
    public String rangeTime;

    @SerializedName("summary")
    public String summary;

    @SerializedName("work")
    public String work;

    @SerializedName("all")
    public String all;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LuckEntity) {
                LuckEntity other = (LuckEntity) obj;
                // Each pair is compared with the null-safe Intrinsics.areEqual, so two nulls
                // match. super.equals is not called, so only these twelve fields count.
                if (Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.all, other.all)
                        && Intrinsics.areEqual(this.love, other.love) && Intrinsics.areEqual(this.summary, other.summary)
                        && Intrinsics.areEqual(this.number, other.number) && Intrinsics.areEqual(this.color, other.color)
                        && Intrinsics.areEqual(this.money, other.money) && Intrinsics.areEqual(this.work, other.work)
                        && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.health, other.health)
                        && Intrinsics.areEqual(this.qFriend, other.qFriend) && Intrinsics.areEqual(this.rangeTime, other.rangeTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String s = this.date;
        int hashCode = 0;
        // A 31-multiplier fold over the equals fields in the same order; a null field adds 0 and
        // int overflow simply wraps. With only rangeTime set the result is rangeTime.hashCode();
        // with only date set it is date.hashCode() times 31 to the eleventh power, wrapped.
        int iHashCode = (s != null ? s.hashCode() : 0) * 31;
        String s1 = this.all;
        int iHashCode1 = (iHashCode + (s1 != null ? s1.hashCode() : 0)) * 31;
        String s2 = this.love;
        int iHashCode2 = (iHashCode1 + (s2 != null ? s2.hashCode() : 0)) * 31;
        String s3 = this.summary;
        int iHashCode3 = (iHashCode2 + (s3 != null ? s3.hashCode() : 0)) * 31;
        String s4 = this.number;
        int iHashCode4 = (iHashCode3 + (s4 != null ? s4.hashCode() : 0)) * 31;
        String s5 = this.color;
        int iHashCode5 = (iHashCode4 + (s5 != null ? s5.hashCode() : 0)) * 31;
        String s6 = this.money;
        int iHashCode6 = (iHashCode5 + (s6 != null ? s6.hashCode() : 0)) * 31;
        String s7 = this.work;
        int iHashCode7 = (iHashCode6 + (s7 != null ? s7.hashCode() : 0)) * 31;
        String s8 = this.name;
        int iHashCode8 = (iHashCode7 + (s8 != null ? s8.hashCode() : 0)) * 31;
        String s9 = this.health;
        int iHashCode9 = (iHashCode8 + (s9 != null ? s9.hashCode() : 0)) * 31;
        String s10 = this.qFriend;
        int iHashCode10 = (iHashCode9 + (s10 != null ? s10.hashCode() : 0)) * 31;
        String s11 = this.rangeTime;
        if (s11 != null) {
            hashCode = s11.hashCode();
        }
        return iHashCode10 + hashCode;
    }

    @Override
    public String toString() {
        // The labels use the JSON spellings QFriend and rangTime rather than the field names. The
        // last field and the closing parenthesis are passed to ToStringBuilder.finish instead of
        // being appended here.
        StringBuilder sbAppend = ToStringBuilder.begin("LuckEntity(date=").append(this.date).append(", all=").append(this.all).append(", love=").append(this.love).append(", summary=").append(this.summary).append(", number=").append(this.number).append(", color=").append(this.color).append(", money=").append(this.money).append(", work=").append(this.work).append(", name=").append(this.name).append(", health=").append(this.health).append(", QFriend=").append(this.qFriend).append(", rangTime=");
        return ToStringBuilder.finish(sbAppend, this.rangeTime, ")");
    }
}
