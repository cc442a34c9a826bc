/*
 * Binds the tip layout's four text views. The static id map tells the data-binding scan which
 * array slot each view goes into, and the private constructor then passes those slots to the
 * superclass in order.
 */
package app.wallpaper.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.wallpaper.main.ui.R;

/** The binding of layout wallpaper_dialog_lock_screen_tip: its four text views. */
public class LockScreenTipBindingImpl extends LockScreenTipBinding {
    /**
     * Maps each view id to its slot in the bindings array: 1 to 4, in the order the superclass
     * expects.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.tipTitle, 1);
        viewIdsMap.put(R.id.tipSubtitle, 2);
        viewIdsMap.put(R.id.tipHint, 3);
        viewIdsMap.put(R.id.tipNote, 4);
    }

    public LockScreenTipBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // The array has 5 slots so that index 4 exists; slot 0 is not read.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, null, viewIdsMap));
    }

    private LockScreenTipBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Zero observed variables are passed, so this binding tracks no observable data.
        super(bindingComponent, rootView, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
    }
}
