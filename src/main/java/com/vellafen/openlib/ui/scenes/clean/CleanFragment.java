/*
 * Runs a four-step clean flow configured by the cleanFlow JSON setting and shows its result text.
 * onViewCreated stores the flow path and close delay in the activity-scoped view model, then
 * starts step 1. Each step gets a Step continuation naming the next step; its resumeWith logs the
 * result and calls runStep while the fragment is still added. Step 2 sets the result text and goes
 * straight on to 3, step 3 hands on to 4, and 4 posts the ad runner. nextStep, also reachable
 * through finishAdStep, marks the flow finished and shows the result.
 */
package com.vellafen.openlib.ui.scenes.clean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.json.JSONObject;

import app.base.common.support.env.config.settings.AppSettings;
import app.clean.launch.CleanAdStepRunner;
import app.clean.launch.CleanNavigator;
import app.clean.launch.CleanViewModel;
import app.clean.launch.CleanViewModelFactory;
import app.clean.launch.Step1Action;
import app.clean.launch.Step3Action;
import app.lib.base.R;
import app.track.core.event.flow.path.FlowPath;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The clean tab's page: runs the clean flow of the setting cleanFlow step by step (1: ad page, 2: clean,
 * 3: after-clean page, 4: ad dialog), each step in the container, then shows the result.
 */
@Route(path = "/v_cl/fragment/home")
public class CleanFragment extends Fragment {
    private final CleanNavigator navigator = new CleanNavigator("tab");
    private TextView resultView;
    public boolean finished;

    public static CleanViewModel getModel(CleanFragment fragment) {
        return fragment.getCleanViewModel();
    }

    public static void finishAdStep(CleanFragment fragment) {
        fragment.nextStep();
    }

    public CleanViewModel getCleanViewModel() {
        // Scoped to the activity, so every call returns the same model for as long as the activity
        // lives.
        return new ViewModelProvider(requireActivity(), new CleanViewModelFactory()).get(CleanViewModel.class);
    }

    public CleanNavigator getNavigator() {
        return navigator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.clean_fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resultView = view.findViewById(R.id.clean_result);
        JSONObject config = AppSettings.get().optJSONObject("cleanFlow");
        CleanViewModel model = getCleanViewModel();
        // A missing setting becomes an empty JSON object, so the flow path is always built, and
        // closeDelay is then 0.
        model.flowPath = new FlowPath(config == null ? new JSONObject() : config);
        model.getState().closeDelay = config == null ? 0 : config.optLong("closeDelay");
        // Step 1 resumes into step 2 when it reports back.
        new Step1Action(this, model.flowPath).invoke(new Step(2));
    }

    private void runStep(int step) {
        CleanViewModel model = getCleanViewModel();
        // Any step other than 2 or 3 takes the last branch, so 4 and any unknown value both post
        // the ad runner.
        if (step == 2) {
            model.getState().info = "清理完成";
            model.getState().note("cleaned");
            runStep(3);
        } else if (step == 3) {
            new Step3Action(this, model.flowPath).invoke(new Step(4));
        } else {
            // post queues the runner on the view's message queue instead of running it inline.
            requireView().post(new CleanAdStepRunner(this, model.flowPath));
        }
    }

    /** The flow has run its last step: show its result. */
    public void nextStep() {
        finished = true;
        resultView.setText(getCleanViewModel().getState().info);
    }

    /** Resumes the flow with the given step when a step's page reports its result. */
    private final class Step implements Continuation<Object> {
        private final int next;

        Step(int next) {
            this.next = next;
        }

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            // The step that just ended is next - 1, so Step(4) logs its result as step 3's.
            navigator.getLogger().log("step " + (next - 1) + " result: " + result);
            // Once the fragment is no longer added, requireView and requireActivity would throw,
            // so the flow stops here.
            if (isAdded()) {
                runStep(next);
            }
        }
    }
}
