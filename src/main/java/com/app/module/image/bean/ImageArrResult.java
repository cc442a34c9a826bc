/*
 * Holds the list of image entries that Gson fills from the "imgArr" key of a response. Equality,
 * hashing and the string form all depend on that one list alone.
 */
package com.app.module.image.bean;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class ImageArrResult {

    @SerializedName("imgArr")
    public List<ImgArr> imgArr;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImageArrResult) {
                ImageArrResult that = (ImageArrResult) other;
                if (Objects.equals(this.imgArr, that.imgArr)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ImgArr> list = this.imgArr;
        // A null list hashes to 0, which agrees with equals treating two null lists as equal.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImageArrResult(imgArr=");
        sb.append(this.imgArr);
        sb.append(")");
        return sb.toString();
    }
}
