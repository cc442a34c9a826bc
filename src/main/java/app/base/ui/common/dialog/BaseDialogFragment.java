package app.base.ui.common.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog whose view is the root of the binding that createBinding makes, in the style and theme it names, on its
 * background. setResult hands a code to whoever showed it: a fragment result under the dialog's tag, key "result".
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public abstract ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public int getThemeRes() {
        return 0;
    }

    public int getStyleRes() {
        return STYLE_NORMAL;
    }

    public Drawable getBackgroundDrawable() {
        return null;
    }

    public void setResult(int code) {
        Bundle result = new Bundle();
        result.putInt("result", code);
        getParentFragmentManager().setFragmentResult(String.valueOf(getTag()), result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(getStyleRes(), getThemeRes());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createBinding(inflater, container).getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null && getBackgroundDrawable() != null) {
            dialog.getWindow().setBackgroundDrawable(getBackgroundDrawable());
        }
    }
}
