package com.app.module.image.viewmodel;

import java.util.List;

import ooO0o0oo.o00ooOoO.oo00Oo0o;

import com.app.module.base.viewmodel.BaseViewModel;
import com.app.module.image.model.ImageModel;

public final class ImgArrStore extends BaseViewModel {
    /**
     * Holds the list of ImageModel values published by this store.
     */
    public final oo00Oo0o<List<ImageModel>> results = new oo00Oo0o<>();
}
