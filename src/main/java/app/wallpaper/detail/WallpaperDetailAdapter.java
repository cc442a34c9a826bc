/*
 * Fills each row of a quick-adapter list with one wallpaper image loaded by Glide, choosing the
 * source from the item's type field and sizing the request to the screen. The constructor hands
 * the list and the wallpaper_item_detail row layout to BaseQuickAdapter, which calls convert for
 * each row.
 */
package app.wallpaper.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lib.core.base.util.ScreenUtil;
import com.mc.cpyr.data.model.WallpaperItem;
import app.wallpaper.main.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class WallpaperDetailAdapter extends BaseQuickAdapter {

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        WallpaperItem item = (WallpaperItem) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView itemImageView = (ImageView) baseViewHolder.getView(R.id.wallpaper_item_detail_img);
        // Type "1" loads from url and type "2" from imagePath; any other type loads nothing.
        if (Intrinsics.areEqual(item.type, "1")) {
            // override asks Glide for an image of screen width by screen height, for example 1080
            // by 2340 on such a display, rather than the view's own size.
            Intrinsics.checkNotNullExpressionValue(((RequestBuilder) Glide.with(itemImageView).load(item.url).override(ScreenUtil.INSTANCE.getScreenWidth(), ScreenUtil.INSTANCE.getScreenHeight())).into(itemImageView), "Glide.with(itemImageView…     .into(itemImageView)");
            return;
        }
        if (Intrinsics.areEqual(item.type, "2")) {
            ((RequestBuilder) Glide.with(itemImageView).load(item.imagePath).override(ScreenUtil.INSTANCE.getScreenWidth(), ScreenUtil.INSTANCE.getScreenHeight())).into(itemImageView);
        }
    }

    public WallpaperDetailAdapter(List<WallpaperItem> list) {
        super(app.wallpaper.main.ui.R.layout.wallpaper_item_detail, list);
        // The null check runs after super, so a null list has already reached BaseQuickAdapter.
        Intrinsics.checkNotNullParameter(list, "data");
    }
}
