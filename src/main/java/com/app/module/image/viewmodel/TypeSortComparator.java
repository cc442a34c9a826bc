package com.app.module.image.viewmodel;

import java.util.Comparator;

import oOO0O000.o0o000OO.o0o000OO.oO0oOo.o0o000OO;
import com.app.module.image.bean.SortItem;

public final class TypeSortComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // typeSort is compared as an int, so "10" sorts after "9". A null or non-numeric value
        // throws NumberFormatException.
        return o0o000OO.oOO0O00o(Integer.parseInt(((SortItem) t).typeSort), Integer.parseInt(((SortItem) t2).typeSort));
    }
}
