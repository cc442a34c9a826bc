/*
 * Holds the tip strings Gson reads from the JSON key "tips" and compares instances by that list
 * alone, using the null-safe Intrinsics.areEqual, without calling super.equals.
 */
package com.tool.calendar.data.entity;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;
import ooO0oO0o.ooOOO00o.ooOooo.o0o000OO.ToStringBuilder;

public final class KnowledgeEntity extends BaseEntity implements Serializable {
    @SerializedName("tips")
    public List<String> tips;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KnowledgeEntity) {
                KnowledgeEntity other = (KnowledgeEntity) obj;
                if (Intrinsics.areEqual(this.tips, other.tips)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<String> list = this.tips;
        // A null list hashes to 0 but an empty one hashes to 1 under the List contract. This
        // matches equals, which treats a null list and an empty list as different.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return ToStringBuilder.begin("KnowledgeEntity(tips=").append(this.tips).append(")").toString();
    }
}
