/*
 * Runs as the coroutine body: it calls the repository directly and builds a map from type to
 * images. It then posts the type order and that map to two LiveData on the view model.
 */
package com.app.module.image.viewmodel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.app.module.image.bean.ImageArrResult;
import com.app.module.image.bean.ImageSort;
import com.app.module.image.bean.ImgArr;
import com.app.module.image.bean.SortInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * SortViewModel's coroutine: loads the images, orders the types by typeSort and each type's images by imgSort, and
 * publishes both.
 */
public final class SortViewModelTask implements Function2<Object, Object, Object> {
    public final SortViewModel viewModel;

    /**
     * The continuation is not kept, and the body never suspends.
     */
    public SortViewModelTask(SortViewModel viewModel, Object continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ImageArrResult result = ((ImageSort.Repository) viewModel.repository.getValue()).load();
        // With no result, nothing is posted, so observers keep their previous values.
        if (result == null || result.imgArr == null) {
            return Unit.INSTANCE;
        }
        // Sorted on a copy, so the server's list is left as given.
        List<ImgArr> byType = new ArrayList<>(result.imgArr);
        byType.sort(new TypeSortComparator<>());
        // LinkedHashMap keeps types in the order they first appear in the sorted list: sorted [A1,
        // B1, A2] gives keys [A, B], with A:[A1, A2] and B:[B1].
        Map<String, List<ImgArr>> images = new LinkedHashMap<>();
        for (ImgArr img : byType) {
            images.computeIfAbsent(img.type, k -> new ArrayList<>()).add(img);
        }
        for (List<ImgArr> list : images.values()) {
            list.sort(new ImgSortComparator<>());
        }
        // postValue is used because this may run off the main thread, and the two posts arrive
        // separately.
        viewModel.sortOrder.postValue(new ArrayList<>(images.keySet()));
        viewModel.sortedItems.postValue(new SortInfo(images));
        return Unit.INSTANCE;
    }
}
