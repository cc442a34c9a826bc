/*
 * Holds the collaborators the page's main panel needs, plus two listeners built on them. The rules
 * button opens a rule dialog, the sign-in button asks the view model to sign in, and tapping an
 * item opens the reward dialog. The public fields are set after construction and read only when a
 * listener fires, so they must be filled in before the panel's first click.
 */
package com.weather.app.feature.ui.redpack.main;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.mc.cpyr.mrhtq.ui.redpack.main.view.RedPackMainView;

import app.task.signin.ui.RedPackViewModel;
import app.weather.redpacket.dialog.RedPacketRuleDialog;
import app.weather.redpacket.dialog.WeatherRedPacketRewardDialog;

/** The main panel of the red-packet page: the rules and sign-in buttons, and the waiting red packets. */
public final class RedPackMainComponent {
    public interface Listener {
        void onRulesClick();

        void onSignInClick();
    }

    public interface ItemListener {
        void onRedPackClick(int position);
    }

    public RedPackMainView mView;
    public RedPackViewModel viewModel;
    public FragmentManager fragmentManager;
    public LifecycleOwner lifecycleOwner;
    public final Listener listener = new Listener() {
        @Override
        public void onRulesClick() {
            new RedPacketRuleDialog().show(fragmentManager, "RedPacketRuleDialog");
        }

        @Override
        public void onSignInClick() {
            viewModel.signIn();
        }
    };
    /**
     * The position is ignored, so every item opens the same reward dialog.
     */
    public final ItemListener itemListener =
            position -> new WeatherRedPacketRewardDialog().show(fragmentManager, "WeatherRedPacketRewardDialog");
}
