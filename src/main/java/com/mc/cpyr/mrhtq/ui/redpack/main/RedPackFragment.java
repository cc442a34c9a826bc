/*
 * Builds the red-pack screen once its host activity exists: it inflates the binding, then wires a
 * task component and a main component to their views, an activity-scoped view model and the view
 * lifecycle. Each component gets its view, the view model, the parent fragment manager and the
 * view lifecycle owner before its listeners are attached and its LiveData streams are observed.
 * Task, main, red-pack, state, event, notice and sign-in updates then reach the components and the
 * fragment through observers tied to the view's lifecycle. The fragment also wires the action
 * button and scroll events, and scrolls to the top.
 */
package com.mc.cpyr.mrhtq.ui.redpack.main;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mc.cpyr.mrhtq.ui.redpack.main.view.RedPackMainView;
import com.mc.cpyr.mrhtq.ui.redpack.main.view.RedPackTaskView;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.weather.app.feature.ui.redpack.main.RedPackClickListener;
import com.weather.app.feature.ui.redpack.main.RedPackMainComponent;
import com.weather.app.feature.ui.redpack.main.RedPackMainPanel;
import com.weather.app.feature.ui.redpack.main.RedPackObserver;
import com.weather.app.feature.ui.redpack.main.RedPackTaskComponent;
import com.weather.app.feature.ui.redpack.main.ScrollListener;
import com.weather.app.feature.ui.redpack.main.TaskDataObserver;
import app.task.signin.ui.ViewModelFactory;
import app.task.signin.ui.RedPackViewModel;
import com.weather.app.data.signin.store.SignInStore;
import com.weather.app.binding.redpack.fragment.FragmentRedpackBinding;
import com.common.lib.core.util.log.DebugLog;
import com.common.lib.core.ui.fragment.BaseFragment;

import unnamed.RedPackStateObserver;
import unnamed.RedPackMainObserver;

@Route(path = "/weather/redPack/fragment")
public final class RedPackFragment extends BaseFragment {

    //定义viewModel延迟初始化
    public final Lazy viewModelLazy = LazyKt.lazy(() -> {
        // Scoping the provider to requireActivity() gives every fragment of the same activity one
        // shared RedPackViewModel, and the call throws if the fragment is not yet attached.
        return new ViewModelProvider(RedPackFragment.this.requireActivity(), new ViewModelFactory()).get(RedPackViewModel.class);
    });

    /**
     * The first call runs the lambda above and caches the model, and later calls return that same
     * instance.
     */
    public final RedPackViewModel getViewModel() {
        return (RedPackViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the root view to the fragment machinery, which adds it to
        // the container itself.
        FragmentRedpackBinding binding = FragmentRedpackBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RedPackTaskComponent taskComponent = new RedPackTaskComponent();
        RedPackTaskView redPackTaskView = ((FragmentRedpackBinding) this.getBinding()).taskView;
        final RedPackViewModel viewModel = this.getViewModel();
        FragmentManager fragmentManager = this.getParentFragmentManager();
        // These fields are set before use, since the lines below read viewModel and lifecycleOwner
        // back from the component.
        taskComponent.mView = redPackTaskView;
        taskComponent.viewModel = viewModel;
        taskComponent.fragmentManager = fragmentManager;
        taskComponent.lifecycleOwner = getViewLifecycleOwner();
        redPackTaskView.setListener(taskComponent.listener);
        RedPackViewModel taskViewModel = taskComponent.viewModel;
        LiveData taskData = taskViewModel.getTaskData();
        LifecycleOwner taskOwner = taskComponent.lifecycleOwner;
        // The observer is bound to the view's lifecycle, so a recreated view does not add a second one.
        taskData.observe(taskOwner, new TaskDataObserver<>(taskComponent));

        RedPackMainComponent mainComponent = new RedPackMainComponent();
        RedPackMainView redPackMainView = ((FragmentRedpackBinding) this.getBinding()).mainView;
        mainComponent.mView = redPackMainView;
        mainComponent.viewModel = viewModel;
        mainComponent.fragmentManager = fragmentManager;
        mainComponent.lifecycleOwner = getViewLifecycleOwner();
        redPackMainView.setListener(mainComponent.listener);
        // mView, seen here through the panel type, also takes an item listener, so the same main
        // view carries two listeners.
        RedPackMainPanel mainPanel = mainComponent.mView;
        mainPanel.setItemListener(mainComponent.itemListener);
        DebugLog.log("initObserver");

        RedPackViewModel mainViewModel = mainComponent.viewModel;
        LiveData mainData = mainViewModel.getMainData();
        LifecycleOwner mainOwner = mainComponent.lifecycleOwner;
        // The integer tells the shared observer class which stream it handles: 0 for main data, 1
        // for red-pack data and 2 for sign-in data below.
        mainData.observe(mainOwner, new RedPackMainObserver<>(0, mainComponent));

        RedPackViewModel redPackViewModel = mainComponent.viewModel;
        LiveData redPackData = redPackViewModel.getRedPackData();
        LifecycleOwner redPackOwner = mainComponent.lifecycleOwner;
        redPackData.observe(redPackOwner, new RedPackMainObserver<>(1, mainComponent));

        RedPackViewModel stateViewModel = mainComponent.viewModel;
        LiveData mainStateData = stateViewModel.mainStateData;
        LifecycleOwner stateOwner = mainComponent.lifecycleOwner;
        // State, event and notice observers are told apart by 0, 1 and 2. Unlike RedPackMainObserver, they
        // are not given the component.
        mainStateData.observe(stateOwner, new RedPackStateObserver<>(0));

        RedPackViewModel eventViewModel = mainComponent.viewModel;
        LiveData mainEventData = eventViewModel.mainEventData;
        LifecycleOwner eventOwner = mainComponent.lifecycleOwner;
        mainEventData.observe(eventOwner, new RedPackStateObserver<>(1));

        RedPackViewModel noticeViewModel = mainComponent.viewModel;
        LiveData mainNoticeData = noticeViewModel.mainNoticeData;
        LifecycleOwner noticeOwner = mainComponent.lifecycleOwner;
        mainNoticeData.observe(noticeOwner, new RedPackStateObserver<>(2));

        SignInStore signInStore = SignInStore.INSTANCE;
        // Sign-in data comes from a shared store rather than the view model, yet its observer
        // still stops with this view's lifecycle.
        LiveData signInData = SignInStore.getInstance().getSignInData();
        LifecycleOwner signInOwner = mainComponent.lifecycleOwner;
        signInData.observe(signInOwner, new RedPackMainObserver<>(2, mainComponent));

        ((FragmentRedpackBinding) this.getBinding()).actionButton.setOnClickListener(new RedPackClickListener(this));
        // Red-pack data is observed a second time here, by the fragment itself, alongside the main
        // component's observer with index 1, so both react to each update.
        this.getViewModel().getRedPackData().observe(getViewLifecycleOwner(), new RedPackObserver<>(this));

        // View.setOnScrollChangeListener exists only from API 23, so older devices get no scroll
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((FragmentRedpackBinding) this.getBinding()).scrollView.setOnScrollChangeListener(new ScrollListener(this));
        }

        ((FragmentRedpackBinding) this.getBinding()).scrollView.smoothScrollTo(0, 0);

    }


}
