/*
 * Abstract data binding base for a layout with a single AppCompatButton; NetworkRefreshBinding
 * supplies that button from its mapped views.
 */
package app.wallpaper.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
