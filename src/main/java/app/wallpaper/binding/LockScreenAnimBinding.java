/*
 * Abstract data-binding base that holds the lock-screen layout's Lottie animation view and its
 * text view, which a subclass finds and passes in. Both fields are final, so they stay the same
 * for the binding's whole life.
 */
package app.wallpaper.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Base of the lock-screen animation layout's binding (LockScreenBinding): its animation and tips title. */
public abstract class LockScreenAnimBinding extends ViewDataBinding {
    public final LottieAnimationView lockScreenAnim;
    public final AppCompatTextView tipsTitle;

    public LockScreenAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView lockScreenAnim, AppCompatTextView tipsTitle) {
        // The superclass is given the root view and the number of observed variables before the
        // two view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.lockScreenAnim = lockScreenAnim;
        this.tipsTitle = tipsTitle;
    }
}
