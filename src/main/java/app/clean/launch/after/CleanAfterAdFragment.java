package app.clean.launch.after;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ooO0Oo0o.oO0oooo.oooo0000.ooO0oO0o_2;
import ooO0Oo0o.oOoo00o0;

import ooO0o0oo.o00ooOoO.o0OoOoo_2;
import ooO0o0oo.o00ooOoO.oOO0O00o_2;
import ooO0o0oo.o00ooOoO.oo00oooo_2;
import ooO0o0oo.o00ooOoO.ooO0o0oo_2;

import oOO0O000.o0o000OO.o0o000OO.oO0oOo.o0o000OO;

import app.base.core.common.ui.fragment.BaseBindingFragment;
import app.base.core.text.constant.AdTexts;
import app.ads.sdk.core.manager.AdManager;
import app.clean.ui.action.ResultCallback;
import app.clean.ui.databinding.OpenFragmentCleanAfterBinding;
import app.clean.ui.scenes.flow.launch.CleanViewModel;
import app.clean.launch.CleanViewModelFactory;
import app.lang.text.util.TextConcat;
import app.report.core.track.Analytics;
import app.view.click.ext.ToastUtils;

/**
 * Shows the after-clean ad. Taps on the root or the close icon confirm through pendingConfirm, and
 * view show and destroy are tracked with the current scene.
 */
public final class CleanAfterAdFragment extends BaseBindingFragment {

    public static final Companion companion = new Companion(null);
    public static final String LOG_TAG;

    static {
        // 运行时解码字符串
        byte[] bytes = {-41, -69, -34, -65, -47, -112, -10, -126, -25, -107, -45, -95, -64, -89, -54, -81, -63, -75};
        // Same reverse-order XOR chain as elsewhere. Byte 0 is keyed last with a fixed value.
        for (int i = bytes.length - 1; i >= 1; i--) {
            bytes[i] ^= bytes[i - 1];
        }
        bytes[0] ^= (byte) 148;
        LOG_TAG = new String(bytes, ooO0Oo0o.O000OOOO.o0o000OO.o0o000OO);
    }

    @Override
    public void initData() {
    }

    public final oOoo00o0 viewModel;
    /**
     * While this is null, taps on the root or the close icon do nothing.
     */
    public ResultCallback<Boolean> pendingConfirm;
    public final View.OnClickListener rootClickListener;

    public CleanAfterAdFragment() {
        // 从 Activity 作用域取共享的 CleanViewModel
        final class ViewModelInitializer extends ooO0Oo0o.oO0oooo.oooo0000.ooOOOo0 implements ooO0Oo0o.oO0oooo.ooooOo.o0o000OO {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // This uses the activity's store, so the model is shared with other fragments of
                // the same activity. requireActivity throws before attach, so the view model must
                // not be read earlier.
                oOO0O00o_2 sharedActivityScope = CleanAfterAdFragment.this.requireActivity();
                CleanViewModelFactory factory = new CleanViewModelFactory();
                ooO0o0oo_2 store = sharedActivityScope.getViewModelStore();
                String key = CleanViewModel.class.getCanonicalName();
                // getCanonicalName is null for local and anonymous classes, and those end in the
                // exception below.
                if (key != null) {
                    // This is the same key format as ViewModelProvider's default key, so it finds
                    // an instance that was created through the provider.
                    String str = TextConcat.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", key);
                    o0OoOoo_2 model = store.o0o000OO.get(str);
                    // An existing instance is reused. A factory that implements oo00oooo_2.oO0o000
                    // is given the reused model.
                    if (CleanViewModel.class.isInstance(model)) {
                        Object obj = factory;
                        if (obj instanceof oo00oooo_2.oO0o000) {
                            ((oo00oooo_2.oO0o000) obj).ooooOo(model);
                        }
                    } else {
                        model = (Object) factory instanceof oo00oooo_2.oooo0000
                                ? ((oo00oooo_2.oooo0000) (Object) factory).oooo0000(str, CleanViewModel.class)
                                : factory.o0o000OO(CleanViewModel.class);
                        // Any instance that was replaced under this key has oOoo00o0 called on it.
                        o0OoOoo_2 previous = store.o0o000OO.put(str, model);
                        if (previous != null) {
                            previous.oOoo00o0();
                        }
                    }
                    return (CleanViewModel) model;
                }
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
        }
        this.viewModel = o0o000OO.oOOo0Ooo(new ViewModelInitializer());
        // 根布局与关闭按钮共用的点击回调
        rootClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The field is read at tap time, so a callback assigned after view creation still
                // takes effect.
                ResultCallback<Boolean> callback = CleanAfterAdFragment.this.pendingConfirm;
                if (callback != null) {
                    callback.onResult(Boolean.TRUE);
                }
            }
        };
    }

    public static final CleanViewModel viewModelOf(CleanAfterAdFragment fragment) {
        return fragment.getViewModel();
    }

    public final CleanViewModel getViewModel() {
        return (CleanViewModel) this.viewModel.getValue();
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        OpenFragmentCleanAfterBinding binding = OpenFragmentCleanAfterBinding.inflate(inflater, viewGroup, false);
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.track(AdTexts.afterAdShowEvent(), this.getViewModel().getState().scene);
        OpenFragmentCleanAfterBinding binding = (OpenFragmentCleanAfterBinding) this.getBinding();
        binding.setInfo(this.getViewModel().getState().info);
        String pos = AdTexts.afterAdPosition();
        SceneEntityHolder shared = SceneEntityHolder.shared;
        AdManager holder = AdManager.getInstance();
        FrameLayout frameLayout = binding.cleanAfterAdLayout;
        holder.load(pos, frameLayout, this, new AdResultObserver<>(this));

        ConstraintLayout constraintLayout = binding.rootLayout;
        // The root layout and the close icon share one listener and react the same way.
        ToastUtils.setOnClick(constraintLayout, rootClickListener);

        ImageView imageView = binding.cleanAfterCloseIv;
        ToastUtils.setOnClick(imageView, rootClickListener);

        // A closeDelay of zero or less starts no auto-close task.
        if (this.getViewModel().getState().closeDelay > 0) {
            o0o000OO.oooOOOO(getViewModelScope(), null, null, new AutoCloseTask(this, null), 3, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 运行时解码字符串
        byte[] bytes = {78, 17, 97, 14, 126, 11, 123, 36, 66, 55, 89, 58, 78, 39, 72, 38, 121, 21, 112, 6, 99, 15,
                80, 51, 95, 48, 67, 38};
        // Reverse-order XOR chain, with a fixed key on byte 0 at the end.
        for (int i = bytes.length - 1; i >= 1; i--) {
            bytes[i] ^= bytes[i - 1];
        }
        bytes[0] ^= (byte) 12;
        Analytics.track(new String(bytes, ooO0Oo0o.O000OOOO.o0o000OO.o0o000OO), this.getViewModel().getState().scene);
    }

    public static final class Companion {
        public Companion(ooO0oO0o_2 marker) {
        }
    }
}
