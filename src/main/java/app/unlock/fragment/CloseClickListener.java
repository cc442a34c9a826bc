/*
 * Handles a tap on the unlock page's close button by reporting a CLOSE event to the fragment's
 * consumer and then closing the page.
 */
package app.unlock.fragment;

import android.view.View;

import adcore.framework.api.common.ad.entity.type.AdEvent;

/**
 * A click listener for unlock close button.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final UnlockAdFragment fragment;

    public CloseClickListener(UnlockAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Reporting comes first so the consumer sees CLOSE before the host is dismissed or
        // finished.
        fragment.consumer.accept(AdEvent.CLOSE);
        UnlockAdFragment.closeFragment(fragment);
    }
}
