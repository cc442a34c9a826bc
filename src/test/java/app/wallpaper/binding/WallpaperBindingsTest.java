package app.wallpaper.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.wallpaper.main.ui.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperBindingsTest {
    @Test
    public void bindingsInflateTheirLayouts() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        LockScreenTipBinding tip = LockScreenTipBinding.inflate(inflater, null, false);
        assertSame(tip.getRoot().findViewById(R.id.tipTitle), tip.tipTitle);
        assertSame(tip.getRoot().findViewById(R.id.tipNote), tip.tipNote);

        FrameLayout parent = new FrameLayout(context);
        WallpaperFragmentBinding page = WallpaperFragmentBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), page.getRoot());
        assertSame(page.getRoot(), page.container);
        assertSame(page.getRoot().findViewById(R.id.viewPager), page.viewPager);
        assertNotNull(page.tabLayout);
        assertNotNull(page.loadingView);
        assertEquals("刷新", page.includedButton.button.getText().toString());
        assertSame(page, page.includedButton.mContainingBinding);
    }
}
