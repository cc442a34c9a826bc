package com.app.module.image.model;

/** An image of the image module's lists (ImgArrStore.results). */
public final class ImageModel {
}
