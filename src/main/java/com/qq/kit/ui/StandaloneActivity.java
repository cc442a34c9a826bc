/*
 * Shows the phrase fragment as the whole content of an activity reached through the ARouter path
 * /phrase/main.
 */
package com.qq.kit.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mc.cpyr.module_phrase.ui.PhraseFragment;

/**
 * Hosts the phrase page on its own, outside the main screen.
 */
@Route(path = "/phrase/main")
public class StandaloneActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new PhraseFragment())
                    .commit();
        }
    }
}
