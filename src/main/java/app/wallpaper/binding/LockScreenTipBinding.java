/*
 * Abstract binding for the lock screen tip dialog layout, holding its four text views; inflate
 * creates the concrete binding through the default DataBindingComponent and casts the result to
 * this type.
 */
package app.wallpaper.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.wallpaper.main.ui.R;

public abstract class LockScreenTipBinding extends ViewDataBinding {

    public final AppCompatTextView tipTitle;
    public final AppCompatTextView tipSubtitle;
    public final AppCompatTextView tipHint;
    public final AppCompatTextView tipNote;


    public LockScreenTipBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tipTitle, AppCompatTextView tipSubtitle, AppCompatTextView tipHint, AppCompatTextView tipNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipTitle = tipTitle;
        this.tipSubtitle = tipSubtitle;
        this.tipHint = tipHint;
        this.tipNote = tipNote;
    }

    public static LockScreenTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The cast assumes inflateInternal produces a LockScreenTipBinding for
        // wallpaper_dialog_lock_screen_tip; attachToParent decides whether the root is added to
        // parent.
        return (LockScreenTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wallpaper_dialog_lock_screen_tip, parent, attachToParent, component);
    }

}
