/*
 * Hosts one unlock page in a FrameLayout built in code. onCreate reads the flow and the close flag
 * from the intent and picks a FragmentFactory by the page extra. The factory fills a
 * DialogBuilder, whose gravity, padding and cancelable flag are then applied to the container and
 * the window. Last, the factory's fragment is added. dismiss removes the hosted pages and
 * finishes.
 */
package com.common.lib.kit.screen.unlock;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lockscreen.main.reward.callback.RewardCallback;
import com.lockscreen.main.stats.model.flow.FlowState;
import com.lockscreen.main.stats.model.flow.style.HsItem;
import com.lockscreen.main.ui.screen.unlock.FragmentFactory;
import com.lockscreen.main.ui.screen.unlock.params.FlowStateProvider;

import app.unlock.fragment.GameFragmentProvider;
import app.unlock.fragment.NewRedPacketProvider;
import dialog.DialogBuilder;

/**
 * The unlock screen: shows the page that the provider named by the extra "page" makes ("newredpacket": the
 * red-packet page, else the game page) for the flow of the extra "wb:flowPath", laid out as the provider says.
 */
public class UnlockActivity extends FragmentActivity implements DismissHandler {
    public static final String EXTRA_PAGE = "page";

    private final RewardCallback rewardCallback = new RewardCallback() {
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container needs an id so that the fragment transaction below can target it.
        container.setId(View.generateViewId());
        setContentView(container);
        FlowState flowState = (FlowState) getIntent().getSerializableExtra("wb:flowPath");
        // With no flow extra, a new flow with id "unlock" is used; the close flag defaults to
        // true.
        FlowStateProvider params = new FlowStateProvider(flowState != null ? flowState : new FlowState("unlock"),
                getIntent().getBooleanExtra("isClose", true));
        FragmentFactory factory = "newredpacket".equals(getIntent().getStringExtra(EXTRA_PAGE))
                ? new NewRedPacketProvider(params) : new GameFragmentProvider(params);
        DialogBuilder builder = new DialogBuilder();
        factory.configure(builder);
        container.setForegroundGravity(builder.gravity);
        container.setPadding(builder.left, builder.top, builder.right, builder.bottom);
        setFinishOnTouchOutside(builder.cancelable);
        // After a recreation the fragment manager restores the page by itself, so adding it here
        // too would stack a second one. commitNow attaches the page before onCreate returns.
        if (savedInstanceState == null) {
            Fragment page = factory.createFragment(new HsItem(), rewardCallback);
            getSupportFragmentManager().beginTransaction().add(container.getId(), page).commitNow();
        }
    }

    /** Takes the page away and leaves the unlock screen. */
    @Override
    public void dismiss() {
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            // Allowing state loss keeps the commit from throwing when dismiss is called after the
            // state has been saved.
            getSupportFragmentManager().beginTransaction().remove(page).commitAllowingStateLoss();
        }
        finish();
    }
}
