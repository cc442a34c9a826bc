package app.main.core.common.redpacket.money;

import android.content.SharedPreferences;

import com.lib.core.base.util.app.MagicCameraApp;

/**
 * The red-packet balance, kept on the device. A red packet pays a share of what is still missing to the withdrawal
 * threshold, so packets shrink as the balance grows; watching the video multiplies it.
 */
public final class RedPacketMoneyManager {
    public static final RedPacketMoneyManager INSTANCE = new RedPacketMoneyManager();
    public static final float WITHDRAW_THRESHOLD = 20f;
    static final float SHARE = 0.05f;
    static final int MULTIPLE = 2;

    public static RedPacketMoneyManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MagicCameraApp.getInstance().getSharedPreferences("red_packet_money", 0);
    }

    public int getMultiple() {
        return MULTIPLE;
    }

    /** The amount of the next red packet, to three decimals (the flag has no caller that sets it). */
    public float getRewardMoney(boolean flag) {
        float missing = Math.max(0f, WITHDRAW_THRESHOLD - getTotalMoney());
        return Math.round(missing * SHARE * 1000f) / 1000f;
    }

    public float getTotalMoney() {
        return prefs().getFloat("total", 0f);
    }

    /** Adds the amount to the balance. */
    public void saveRewardMoney(float money) {
        prefs().edit().putFloat("total", getTotalMoney() + money).apply();
    }
}
