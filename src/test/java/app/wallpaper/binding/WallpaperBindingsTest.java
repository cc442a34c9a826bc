/*
 * Inflates two generated data bindings under the app theme and checks that each binding field is
 * the same view that findViewById returns. With attach-to-parent, the root becomes the parent's
 * first child and is also the container field. The test also checks the included button binding's
 * text, and uses reflection to confirm the included binding points back to the outer binding.
 */
package app.wallpaper.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.wallpaper.main.ui.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperBindingsTest {
    @Test
    public void bindingsInflateTheirLayouts() throws Exception {
        // The ContextThemeWrapper makes both layouts inflate under AppTheme instead of the bare
        // application context.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        LockScreenTipBinding tip = LockScreenTipBinding.inflate(inflater, null, false);
        assertSame(tip.getRoot().findViewById(R.id.tipTitle), tip.tipTitle);
        assertSame(tip.getRoot().findViewById(R.id.tipNote), tip.tipNote);

        FrameLayout parent = new FrameLayout(context);
        // Passing true attaches the inflated root to parent, which the next assertion relies on.
        WallpaperFragmentBinding page = WallpaperFragmentBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), page.getRoot());
        assertSame(page.getRoot(), page.container);
        assertSame(page.getRoot().findViewById(R.id.viewPager), page.viewPager);
        assertNotNull(page.tabLayout);
        assertNotNull(page.loadingView);
        // "刷新" is the text the included button layout gives its button.
        assertEquals("刷新", page.includedButton.button.getText().toString());
        // the library keeps the link private: the included binding's outer one, set through setContainedBinding
        Field containing = ViewDataBinding.class.getDeclaredField("mContainingBinding");
        // The field is private in ViewDataBinding, so it must be made accessible before it can be
        // read.
        containing.setAccessible(true);
        assertSame(page, containing.get(page.includedButton));
    }
}
