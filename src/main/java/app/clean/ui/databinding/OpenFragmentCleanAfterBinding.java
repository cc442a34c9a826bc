/*
 * Binding for open_fragment_clean_after, built by hand on ViewDataBinding. inflate makes the
 * layout, and the constructor looks up the ad container, root layout, close icon and info text.
 * setInfo writes the clean result into the info text.
 */
package app.clean.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.lib.base.R;

/** Binding of layout open_fragment_clean_after (the after-clean ad page); variable info is the clean result. */
public class OpenFragmentCleanAfterBinding extends ViewDataBinding {
    public final FrameLayout cleanAfterAdLayout;
    public final ConstraintLayout rootLayout;
    public final ImageView cleanAfterCloseIv;
    public final TextView cleanAfterInfo;

    private OpenFragmentCleanAfterBinding(View root) {
        super(root);
        cleanAfterAdLayout = root.findViewById(R.id.cleanAfterAdLayout);
        rootLayout = root.findViewById(R.id.rootLayout);
        cleanAfterCloseIv = root.findViewById(R.id.cleanAfterCloseIv);
        cleanAfterInfo = root.findViewById(R.id.cleanAfterInfo);
    }

    public static OpenFragmentCleanAfterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.open_fragment_clean_after, parent, attach);
        // With attach true, inflate returns the parent instead of the new layout, so the root is
        // taken as the parent's last child. With attach false, the inflated view itself is the
        // root.
        return new OpenFragmentCleanAfterBinding(attach ? parent.getChildAt(parent.getChildCount() - 1) : view);
    }

    public void setInfo(String info) {
        // Sets the text directly, with no data-binding variable or pending bindings involved.
        cleanAfterInfo.setText(info);
    }
}
