/*
 * Reads the stored money balance from the app-wide "money" preferences file through one shared
 * instance.
 */
package com.shared.common.data.money.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.core.base.util.app.MagicCameraApp;

/**
 * The user's local money balance, kept in SharedPreferences.
 */
public final class MoneyRepository {

    private static final MoneyRepository instance = new MoneyRepository();

    public static MoneyRepository getInstance() {
        return instance;
    }

    public float getCurrentMoney() {
        // Returns 0 when no balance has been stored yet.
        return preferences().getFloat("current_money", 0f);
    }

    /**
     * Looked up again on every call rather than cached.
     */
    private SharedPreferences preferences() {
        return MagicCameraApp.getInstance().getSharedPreferences("money", Context.MODE_PRIVATE);
    }
}
