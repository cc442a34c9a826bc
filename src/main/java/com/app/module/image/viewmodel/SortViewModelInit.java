/*
 * Supplies a new ImageSort.Repository on each invoke, as a zero-argument function kept in one
 * shared instance.
 */
package com.app.module.image.viewmodel;

import kotlin.jvm.internal.Lambda;

import com.app.module.image.bean.ImageSort;

public final class SortViewModelInit extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final SortViewModelInit INSTANCE = new SortViewModelInit();

    @Override
    public Object invoke() {
        return new ImageSort.Repository();
    }

    public SortViewModelInit() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
