/*
 * Shows the screen that follows the clean flow's ad step. When the view is created, it reports an
 * Analytics event and binds info from the shared CleanViewModel state. It then loads an ad into
 * the cleanAfterAdLayout frame through AdManager, with AdResultObserver handling the results. The
 * root layout and the close icon share one listener that confirms pendingConfirm with TRUE. A
 * positive closeDelay launches AutoCloseTask in the view model scope. When the view is destroyed,
 * another event is reported with the same scene, and the view model comes lazily from the activity
 * scope.
 */
package app.clean.launch.after;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.base.core.common.ui.fragment.BaseBindingFragment;
import app.base.core.text.constant.AdTexts;
import app.ads.sdk.core.manager.AdManager;
import app.clean.ui.action.ResultCallback;
import app.clean.ui.databinding.OpenFragmentCleanAfterBinding;
import app.clean.launch.CleanViewModel;
import app.clean.launch.CleanViewModelFactory;
import app.common.lib.util.stat.Analytics;
import app.view.click.ext.ClickUtils;

public final class CleanAfterAdFragment extends BaseBindingFragment {

    public static final Companion companion = new Companion(null);
    /**
     * Decoded once in the static block below; AdResultObserver also logs under this tag.
     */
    public static final String LOG_TAG;

    static {
        // 运行时解码字符串
        byte[] bytes = {-41, -69, -34, -65, -47, -112, -10, -126, -25, -107, -45, -95, -64, -89, -54, -81, -63, -75};
        // Walks backwards so each byte is XORed with its predecessor's encoded value; the first
        // byte then takes the fixed key.
        for (int i = bytes.length - 1; i >= 1; i--) {
            bytes[i] ^= bytes[i - 1];
        }
        bytes[0] ^= (byte) 148;
        LOG_TAG = new String(bytes, Charsets.UTF_8);
    }

    @Override
    public void initData() {
    }

    /**
     * The provider is first queried on the first getViewModel call, which needs the fragment
     * attached, since requireActivity throws otherwise.
     */
    public final Lazy viewModel;
    /**
     * While null, clicks on the root layout or the close icon do nothing.
     */
    public ResultCallback<Boolean> pendingConfirm;
    public final View.OnClickListener rootClickListener;

    public CleanAfterAdFragment() {
        // 从 Activity 作用域取共享的 CleanViewModel
        final class ViewModelInitializer extends Lambda implements Function0 {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new ViewModelProvider(CleanAfterAdFragment.this.requireActivity(), new CleanViewModelFactory())
                        .get(CleanViewModel.class);
            }
        }
        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
        // 根布局与关闭按钮共用的点击回调
        rootClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The field is read at click time, so a callback assigned after the listener was
                // wired is still used.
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
        return OpenFragmentCleanAfterBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.track(AdTexts.afterAdShowEvent(), this.getViewModel().getState().scene);
        OpenFragmentCleanAfterBinding binding = (OpenFragmentCleanAfterBinding) this.getBinding();
        binding.setInfo(this.getViewModel().getState().info);
        String pos = AdTexts.afterAdPosition();
        AdManager holder = AdManager.getInstance();
        FrameLayout frameLayout = binding.cleanAfterAdLayout;
        // AdResultObserver receives this fragment, so its Analytics events use the same scene as
        // the event reported above.
        holder.load(pos, frameLayout, this, new AdResultObserver<>(this));

        ConstraintLayout constraintLayout = binding.rootLayout;
        ClickUtils.setOnClick(constraintLayout, rootClickListener);

        ImageView imageView = binding.cleanAfterCloseIv;
        ClickUtils.setOnClick(imageView, rootClickListener);

        // AutoCloseTask runs only for a positive closeDelay; with zero or a negative delay,
        // closing depends on the click listener alone.
        if (this.getViewModel().getState().closeDelay > 0) {
            BuildersKt.launch(getViewModelScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoCloseTask(this, null));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 运行时解码字符串
        byte[] bytes = {78, 17, 97, 14, 126, 11, 123, 36, 66, 55, 89, 58, 78, 39, 72, 38, 121, 21, 112, 6, 99, 15,
                80, 51, 95, 48, 67, 38};
        for (int i = bytes.length - 1; i >= 1; i--) {
            bytes[i] ^= bytes[i - 1];
        }
        bytes[0] ^= (byte) 12;
        Analytics.track(new String(bytes, Charsets.UTF_8), this.getViewModel().getState().scene);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
