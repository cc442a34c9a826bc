package app.common.base.mvvm.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import app.base.mvvm.core.ui.BaseViewModel;

/**
 * Activity with a layout binding and a view model: onCreate sets the layout and binds it with the binding class that
 * the layout's root names in its tag, takes the view model, then calls registerRotationObserver, setupViews and
 * observeViewModel in that order.
 */
public abstract class BaseMvvmActivity extends AppCompatActivity {
    private ViewDataBinding binding;
    private BaseViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        final View root = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        try {
            binding = (ViewDataBinding) Class.forName((String) root.getTag()).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for " + root.getTag(), e);
        }
        viewModel = obtainViewModel();
        registerRotationObserver(savedInstanceState);
        setupViews();
        observeViewModel();
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public BaseViewModel getViewModel() {
        return viewModel;
    }

    public abstract int getLayoutId();

    public abstract BaseViewModel obtainViewModel();

    public abstract void setupViews();

    public abstract void observeViewModel();

    public void registerRotationObserver(Bundle savedInstanceState) {
    }
}
