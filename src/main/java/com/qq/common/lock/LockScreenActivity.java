/*
 * Shows the current time and date on a page that can appear over the keyguard. onCreate applies
 * isShowWhenLocked, which subclasses may override, on API 27 and above before setting the content
 * view.
 */
package com.qq.common.lock;

import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TextView;

import app.common.core.android.ui.activity.BaseActivity;
import net.vuandroidm.mctspark.R;

/**
 * The lock-screen page: shown over the keyguard, with the time and date.
 */
public class LockScreenActivity extends BaseActivity {

    public boolean isShowWhenLocked() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(isShowWhenLocked());
        }
        setContentView(R.layout.lock_screen);
        // One timestamp feeds both fields so the time and the date cannot disagree across
        // midnight.
        long now = System.currentTimeMillis();
        ((TextView) findViewById(R.id.lock_time)).setText(DateFormat.format("HH:mm", now));
        ((TextView) findViewById(R.id.lock_date)).setText(DateFormat.format("MM-dd EEEE", now));
    }
}
