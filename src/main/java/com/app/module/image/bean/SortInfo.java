package com.app.module.image.bean;

import java.util.List;
import java.util.Map;

/** The images of each type, each list in imgSort order. */
public final class SortInfo {
    public final Map<String, List<ImgArr>> images;

    public SortInfo(Map<String, List<ImgArr>> images) {
        this.images = images;
    }
}
