// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served by Maven Central): the base of
// the hand-written binding classes, holding the root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public void executePendingBindings() {
    }
}
