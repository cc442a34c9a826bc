/*
 * Holds a LiveData of ImageModel lists for observers to watch; this class only holds the list and
 * never fills it.
 */
package com.app.module.image.viewmodel;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import com.app.module.base.viewmodel.BaseViewModel;
import com.app.module.image.model.ImageModel;

public final class ImgArrStore extends BaseViewModel {
    public final MutableLiveData<List<ImageModel>> results = new MutableLiveData<>();
}
