package app.base.core.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * A page whose view comes from a binding: made in onCreateView, then initData once the view exists.
 */
public abstract class BaseBindingFragment extends Fragment {
    private ViewDataBinding binding;

    public abstract void initData();

    public abstract ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public ViewDataBinding getBinding() {
        return binding;
    }

    /** A scope that ends with the page. */
    public CoroutineScope getViewModelScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }
}
