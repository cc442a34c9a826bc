/*
 * Exposes LiveData for a SortInfo and for a list of sort-order strings. It creates its repository
 * lazily through SortViewModelInit and starts SortViewModelTask on the IO dispatcher when it is
 * constructed.
 */
package com.app.module.image.viewmodel;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.MutableLiveData;

import com.app.module.base.viewmodel.BaseViewModel;
import com.app.module.image.bean.SortInfo;

public final class SortViewModel extends BaseViewModel {
    /**
     * The ImageSort.Repository is built on the first call to getValue, not when the view model is
     * created.
     */
    public final kotlin.Lazy repository = kotlin.LazyKt.lazy(SortViewModelInit.INSTANCE);
    public final MutableLiveData<SortInfo> sortedItems = new MutableLiveData<>();
    public final MutableLiveData<List<String>> sortOrder = new MutableLiveData<>();

    {
        // Starts the view model's coroutine as soon as it is created
        launch(Dispatchers.getIO(), new SortViewModelTask(this, null));
    }
}
