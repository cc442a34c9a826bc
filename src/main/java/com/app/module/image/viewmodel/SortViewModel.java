package com.app.module.image.viewmodel;

import java.util.List;

import oOo00oo0.o0o000OO.oOoo000o_2;

import ooO0o0oo.o00ooOoO.oo00Oo0o;

import com.app.module.base.viewmodel.BaseViewModel;
import com.app.module.image.bean.SortInfo;

public final class SortViewModel extends BaseViewModel {
    /**
     * Built from SortViewModelInit.INSTANCE, whose invoke creates a new ImageSort.Repository.
     */
    public final ooO0Oo0o.oOoo00o0 scope = oOO0O000.o0o000OO.o0o000OO.oO0oOo.o0o000OO.oOOo0Ooo(SortViewModelInit.INSTANCE);
    public final oo00Oo0o<SortInfo> sortedItems = new oo00Oo0o<>();
    public final oo00Oo0o<List<String>> sortOrder = new oo00Oo0o<>();

    {
        // Starts the view model's coroutine as soon as it is created
        BaseViewModel.launch$default(this, oOoo000o_2.ooooOo_3, null, new SortViewModelTask(this, null), 2, null);
    }
}
