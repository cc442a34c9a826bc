package app.ui.view.ext;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/** View helpers of the pages. */
public final class ViewExt {
    private ViewExt() {
    }

    /** A line of the given colour and height (px) between the rows of a vertical list. */
    public static void addDivider(RecyclerView recyclerView, int color, int height) {
        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        ColorDrawable drawable = new ColorDrawable(color);
        drawable.setBounds(0, 0, 0, height);
        divider.setDrawable(new android.graphics.drawable.InsetDrawable(drawable, 0) {
            @Override
            public int getIntrinsicHeight() {
                return height;
            }
        });
        recyclerView.addItemDecoration(divider);
    }

    /** Dark status-bar icons on a light page (light = true), or light icons. */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
