/*
 * Builds the red-packet panel in code as a vertical stack: balance, countdown, sign-in state,
 * sign-in and rules buttons, then a container refilled with one tappable row per waiting packet.
 * Each show method first redraws the balance from the shared money manager. Button clicks go to
 * the Listener, and packet clicks go to the ItemListener with the row's index.
 */
package com.mc.cpyr.mrhtq.ui.redpack.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weather.app.data.signin.store.SignInStore;
import com.weather.app.feature.ui.redpack.main.RedPackMainComponent;
import com.weather.app.feature.ui.redpack.main.RedPackMainPanel;

import app.main.core.common.redpacket.money.RedPacketMoneyManager;
import app.task.signin.weather.api.model.RedPackListData;
import app.weather.core.base.entity.BaseRecord;
import app.weather.model.RedPackMainData;
import app.widget.kit.view.UiKit;

/** The red-packet page's main panel: balance, countdown, sign-in state, rules, and the red packets waiting. */
public final class RedPackMainView extends LinearLayout implements RedPackMainPanel {
    public final TextView balanceView, countdownView, signInView, signInButton, rulesButton;
    public final LinearLayout packetsView;
    private RedPackMainComponent.ItemListener itemListener;

    /**
     * Views appear on screen in the order they are added here. The balance is shown once before
     * any data arrives.
     */
    public RedPackMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        balanceView = addText();
        countdownView = addText();
        signInView = addText();
        signInButton = addText();
        signInButton.setText("签到");
        rulesButton = addText();
        rulesButton.setText("规则");
        packetsView = new LinearLayout(context);
        packetsView.setOrientation(VERTICAL);
        addView(packetsView);
        showBalance();
    }

    private TextView addText() {
        TextView view = new TextView(getContext());
        addView(view);
        return view;
    }

    /**
     * Each call replaces both click handlers; until it is called, the buttons do nothing.
     */
    public void setListener(RedPackMainComponent.Listener listener) {
        rulesButton.setOnClickListener(v -> listener.onRulesClick());
        signInButton.setOnClickListener(v -> listener.onSignInClick());
    }

    @Override
    public void setItemListener(RedPackMainComponent.ItemListener listener) {
        this.itemListener = listener;
    }

    public void showBalance() {
        balanceView.setText("余额 " + UiKit.formatDecimal(RedPacketMoneyManager.getInstance().getTotalMoney(), 3) + " 元");
    }

    public void showMain(RedPackMainData data) {
        showBalance();
        // A failed load wins over the countdown. Otherwise, an active countdown shows its seconds
        // and an inactive one says a packet can be taken.
        countdownView.setText(data.state == BaseRecord.FAILED ? "红包加载失败"
                : data.isCountdownActive() ? data.countdown + " 秒后可领下一个红包" : "红包可领取");
    }

    public void showRedPacks(RedPackListData data) {
        showBalance();
        packetsView.removeAllViews();
        // A null packet list clears the rows and adds none.
        for (int i = 0; data.packets != null && i < data.packets.size(); i++) {
            final int position = i;
            TextView packet = new TextView(getContext());
            packet.setText(data.packets.get(i));
            // itemListener is read at tap time, so it may be set after the rows are built, but it
            // must be set before a tap.
            packet.setOnClickListener(v -> itemListener.onRedPackClick(position));
            packetsView.addView(packet);
        }
    }

    public void showSignIn(SignInStore.SignInData data) {
        signInView.setText("已连续签到 " + data.days + " 天");
        signInButton.setText(data.signedToday ? "今日已签到" : "签到");
        signInButton.setEnabled(!data.signedToday);
    }
}
