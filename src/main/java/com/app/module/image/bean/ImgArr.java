/*
 * Holds one image entry that Gson fills from the keys named in each field's annotation, with every
 * value, counts and sort keys included, kept as a string. The comparators in the view-model
 * package parse imgSort and typeSort with Integer.parseInt, so those two must hold decimal integer
 * text whenever a list of entries is sorted by them.
 */
package com.app.module.image.bean;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class ImgArr {
    @SerializedName("imgSort")
    public String imgSort;

    @SerializedName("imgUseCount")
    public String imgUseCount;

    @SerializedName("type")
    public String type;

    @SerializedName("typeSort")
    public String typeSort;

    @SerializedName("url")
    public String url;

    @SerializedName("name")
    public String name;

    @SerializedName("imgLikeCount")
    public String imgLikeCount;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImgArr) {
                ImgArr other = (ImgArr) obj;
                // All seven fields must match through Objects.equals, so a null field equals only
                // a null field in the other entry.
                if (Objects.equals(imgSort, other.imgSort)
                        && Objects.equals(typeSort, other.typeSort)
                        && Objects.equals(name, other.name)
                        && Objects.equals(type, other.type)
                        && Objects.equals(url, other.url)
                        && Objects.equals(imgUseCount, other.imgUseCount)
                        && Objects.equals(imgLikeCount, other.imgLikeCount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with factor 31 in the same order that equals checks them, with a null
        // field counting as 0. For example, if only url is set, the hash is url.hashCode() times
        // 961, since two later fields each multiply by 31.
        return ((((((imgSort != null ? imgSort.hashCode() : 0) * 31
                + (typeSort != null ? typeSort.hashCode() : 0)) * 31
                + (name != null ? name.hashCode() : 0)) * 31
                + (type != null ? type.hashCode() : 0)) * 31
                + (url != null ? url.hashCode() : 0)) * 31
                + (imgUseCount != null ? imgUseCount.hashCode() : 0)) * 31
                + (imgLikeCount != null ? imgLikeCount.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ImgArr(imgSort=").append(imgSort).append(", typeSort=").append(typeSort).append(", name=").append(name).append(", type=").append(type).append(", url=").append(url).append(", imgUseCount=").append(imgUseCount).append(", imgLikeCount=").append(imgLikeCount).append(")").toString();
    }
}
