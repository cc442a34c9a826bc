package app.framework.mvvm.base.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.CompletableSubject;

import app.base.mvvm.core.ui.BaseViewModel;

/**
 * A page with a view model and a binding: inflates getLayoutId() and binds it with the binding class that the
 * layout's root names in its tag, then runs obtainViewModel, initViews and observeViewModels.
 */
public abstract class BaseMvvmFragment extends Fragment {
    private ViewDataBinding binding;
    private BaseViewModel viewModel;
    private CompletableSubject viewDestroyed;

    public abstract int getLayoutId();

    public abstract BaseViewModel obtainViewModel();

    public abstract void initViews();

    public void observeViewModels() {
    }

    /** Called when the user asks to locate again. */
    public void onLocationRetry() {
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    /** Ends the stream when this page's view is destroyed. */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        CompletableSubject until = viewDestroyed;
        return upstream -> upstream.takeUntil(until.toObservable());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        try {
            binding = (ViewDataBinding) Class.forName((String) root.getTag())
                    .getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for " + root.getTag(), e);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDestroyed = CompletableSubject.create();
        viewModel = obtainViewModel();
        initViews();
        observeViewModels();
    }

    @Override
    public void onDestroyView() {
        viewDestroyed.onComplete();
        super.onDestroyView();
    }
}
