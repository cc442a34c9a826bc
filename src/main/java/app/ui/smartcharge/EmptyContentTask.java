/*
 * Runnable that replaces the host's whole content area with a new EmptyContentScreenFragment,
 * animated with the replace-in and replace-out resources.
 */
package app.ui.smartcharge;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qq.x.t.TCAZz;

import app.charge.core.main.feature.empty.EmptyContentScreenFragment;
import app.charge.core.main.res.AnimResources;

public final class EmptyContentTask implements java.lang.Runnable {

    public final TCAZz host;

    public EmptyContentTask(TCAZz host) {
        this.host = host;
    }

    @Override
    public final void run() {
        FragmentManager supportFragmentManager = this.host.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Set before replace, because custom animations apply only to operations added after them.
        transaction.setCustomAnimations(AnimResources.fragment_replace_in_anim, AnimResources.fragment_replace_out_anim);
        // Replacing android.R.id.content removes any fragment already there; the tag allows a
        // later findFragmentByTag lookup.
        transaction.replace(android.R.id.content, new EmptyContentScreenFragment(), "EmptyContentScreenFragment");
        // commit runs asynchronously and throws if the host has already saved its state.
        transaction.commit();
    }
}
