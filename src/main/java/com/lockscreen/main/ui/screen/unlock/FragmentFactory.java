package com.lockscreen.main.ui.screen.unlock;

import androidx.fragment.app.Fragment;

import com.lockscreen.main.reward.callback.RewardCallback;
import com.lockscreen.main.stats.model.flow.style.HsItem;

import dialog.DialogBuilder;

/**
 * Makes a page of the unlock screen and says how it shows.
 */
public interface FragmentFactory {
    Fragment createFragment(HsItem lkStyle, RewardCallback rcb);

    void configure(DialogBuilder builder);
}
