/*
 * Step-1 ad page of the clean flow. Its view is an empty FrameLayout that the ad manager fills
 * with the ad named by the parent CleanFragment's flow step 1. Each ad event goes to an
 * AdStatusConsumer, and its outcome reaches callback at most once.
 */
package app.clean.launch.ad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.vellafen.openlib.ui.scenes.clean.CleanFragment;

import adcore.framework.api.common.ad.entity.AdResult;
import app.clean.launch.AdStatusConsumer;
import app.lib.base.callback.ResultCallback;
import app.lib.common.TextUtil;
import kotlin.Unit;

/**
 * The clean flow's step-1 ad page: shows the step's ad and reports TRUE once, when the ad closes or fails.
 */
public final class Step1AdFragment extends Fragment {
    public ResultCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page must be a child of CleanFragment; any other parent fails this cast.
        CleanFragment host = (CleanFragment) getParentFragment();
        String adName = TextUtil.asText(CleanFragment.getModel(host).flowPath.getStep(1));
        AdStatusConsumer statusConsumer = new AdStatusConsumer(host.getNavigator(), done -> {
            // callback is cleared before it is called, so later events find null and do nothing,
            // and the result is delivered once.
            ResultCallback once = callback;
            callback = null;
            if (once != null) {
                once.accept(done);
            }
            return Unit.INSTANCE;
        });
        // The FrameLayout view is the ad container, and the view lifecycle owner goes with the
        // load request.
        app.ads.sdk.core.manager.AdManager.getInstance().load(adName, (ViewGroup) view, getViewLifecycleOwner(),
                result -> statusConsumer.accept(((AdResult) result).event));
    }
}
