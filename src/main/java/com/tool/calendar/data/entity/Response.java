/*
 * Wraps one Gson-parsed reply as a numeric code, a message and a payload of type T, with value
 * equality over all three and two checks that test the code and the payload separately.
 */
package com.tool.calendar.data.entity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;
import ooO0oO0o.ooOOO00o.ooOooo.o0o000OO.ToStringBuilder;

public final class Response<T> implements Serializable {

    @SerializedName("code")
    public int code;

    @SerializedName("data")
    public T data;

    @SerializedName("message")
    public String message;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Response) {
                Response other = (Response) obj;
                if (this.code == other.code && Intrinsics.areEqual(this.message, other.message)
                        && Intrinsics.areEqual(this.data, other.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds code, message and data with multiplier 31. For code 200 with a null message and
        // null data, the result is 200*31*31 = 192200.
        int i = this.code * 31;
        String str = this.message;
        int iHashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        T t = this.data;
        return iHashCode + (t != null ? t.hashCode() : 0);
    }

    /**
     * True only for code 200. A reply whose JSON lacks a code key keeps the int default 0 and so
     * counts as a failure.
     */
    public final boolean isSuccess() {
        return this.code == 200;
    }

    /**
     * Independent of isSuccess: a reply can succeed with no payload, or fail with one.
     */
    public final boolean hasData() {
        return this.data != null;
    }

    @Override
    public String toString() {
        return ToStringBuilder.begin("Response(code=").append(this.code).append(", message=").append(this.message)
                .append(", data=").append(this.data).append(")").toString();
    }
}
