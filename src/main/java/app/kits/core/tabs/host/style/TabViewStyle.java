/*
 * Supplies tab views through one shared instance whose factory inflates an icon-over-title layout
 * for each tab. The factory reads TabTextStyle's static fields every time it builds a view, so
 * changing them affects only tabs created afterwards.
 */
package app.kits.core.tabs.host.style;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import net.vuandroidm.mctspark.R;

import app.kits.core.tabs.host.bean.TabEntity;
import app.kits.core.tabs.host.bean.TabTextStyle;

/**
 * How a tab is drawn: the factory makes the custom view of each tab.
 */
public final class TabViewStyle {

    public static final TabViewStyle instance = new TabViewStyle();

    private final TabViewFactory tabViewFactory = new DefaultTabViewFactory();

    public TabViewFactory getTabViewFactory() {
        return tabViewFactory;
    }

    /**
     * Makes the view shown in a tab.
     */
    public interface TabViewFactory {
        View createTabView(Context context, TabLayout.Tab tab, TabEntity entity);
    }

    /**
     * Icon above title (layout tab_item), styled by TabTextStyle.
     */
    private static final class DefaultTabViewFactory implements TabViewFactory {
        @Override
        public View createTabView(Context context, TabLayout.Tab tab, TabEntity entity) {
            // The tab's view is passed as parent only so layout parameters resolve; attach is
            // false, so the view comes back unattached for the caller to install.
            View view = LayoutInflater.from(context).inflate(R.layout.tab_item, tab.view, false);
            ImageView icon = view.findViewById(R.id.tab_item_icon);
            TextView title = view.findViewById(R.id.tab_item_title);
            icon.setImageResource(entity.getIconRes());
            title.setText(entity.getTitle());
            title.setTextSize(TabTextStyle.textSize);
            title.setTypeface(Typeface.defaultFromStyle(TabTextStyle.textStyle));
            // A colour state list rather than one colour, so the title changes colour when its
            // selected state changes.
            title.setTextColor(ContextCompat.getColorStateList(context, TabTextStyle.textColorRes));
            return view;
        }
    }
}
