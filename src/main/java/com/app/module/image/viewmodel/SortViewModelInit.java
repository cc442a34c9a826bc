package com.app.module.image.viewmodel;

import ooO0Oo0o.oO0oooo.oooo0000.ooOOOo0;

import com.app.module.image.bean.ImageSort;

/**
 * Zero-argument factory handed over by SortViewModel. Each invoke returns a fresh
 * ImageSort.Repository.
 */
public final class SortViewModelInit extends ooOOOo0 implements ooO0Oo0o.oO0oooo.ooooOo.o0o000OO {
    public static final SortViewModelInit INSTANCE = new SortViewModelInit();

    @Override
    public Object invoke() {
        return new ImageSort.Repository();
    }

    public SortViewModelInit() {
        super(0);
    }
}
