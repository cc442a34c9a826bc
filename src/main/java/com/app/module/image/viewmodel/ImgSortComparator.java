/*
 * Orders ImgArr entries by the integer value of imgSort, ascending, so "10" sorts after "9".
 */
package com.app.module.image.viewmodel;

import java.util.Comparator;

import com.app.module.image.bean.ImgArr;

public final class ImgSortComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return Integer.compare(Integer.parseInt(((ImgArr) t).imgSort), Integer.parseInt(((ImgArr) t2).imgSort));
    }
}
