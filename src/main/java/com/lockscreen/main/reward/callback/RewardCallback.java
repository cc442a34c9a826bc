package com.lockscreen.main.reward.callback;

/**
 * Hears the reward of an unlock page.
 */
public interface RewardCallback {
}
