package app.wallpaper.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lang.jvm.internal.Checks;

import app.common.core.base.util.display.ScreenUtils;
import app.image.loader.ImageLoader;
import app.image.loader.NativeAdManager;
import app.wallpaper.main.data.model.WallpaperDetailItem;
import app.wallpaper.main.ui.R;
import app.widget.recycler.adapter.base.BaseItemAdapter;

public final class WallpaperDetailAdapter extends BaseItemAdapter {

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        WallpaperDetailItem item = (WallpaperDetailItem) obj;
        Checks.checkNotNullParameter(baseViewHolder, "holder");
        Checks.checkNotNullParameter(item, "item");
        ImageView itemImageView = (ImageView) baseViewHolder.getView(R.id.wallpaper_item_detail_img);
        // Type "1" loads from imageUrl and type "2" from imagePath; any other type loads nothing.
        if (Checks.areEqual(item.type, "1")) {
            // Overriding to the screen size decodes the image at full-screen dimensions, such as
            // 1080 by 2340, and not at the view's size.
            Checks.checkNotNullExpressionValue(((NativeAdManager) ImageLoader.with(itemImageView).load(item.imageUrl).override(ScreenUtils.INSTANCE.getScreenWidth(), ScreenUtils.INSTANCE.getScreenHeight())).into(itemImageView), "Glide.with(itemImageView…     .into(itemImageView)");
            return;
        }
        if (Checks.areEqual(item.type, "2")) {
            ((NativeAdManager) ImageLoader.with(itemImageView).load(item.imagePath).override(ScreenUtils.INSTANCE.getScreenWidth(), ScreenUtils.INSTANCE.getScreenHeight())).into(itemImageView);
        }
    }

    public WallpaperDetailAdapter(List<WallpaperDetailItem> list) {
        // Each item uses the wallpaper_item_detail layout, which must contain
        // wallpaper_item_detail_img.
        super(app.wallpaper.main.ui.R.layout.wallpaper_item_detail, list);
        Checks.checkNotNullParameter(list, "data");
    }
}
