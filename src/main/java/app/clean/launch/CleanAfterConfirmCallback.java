/*
 * Passes the after-clean page's Boolean result to a Step3FragmentRemover together with that page.
 * The remover can then resume step 3 and remove the page.
 */
package app.clean.launch;

import app.clean.launch.after.CleanAfterAdFragment;
import app.clean.ui.action.ResultCallback;

/**
 * Hands the after-clean page's confirmation to step 3's remover.
 */
public final class CleanAfterConfirmCallback implements ResultCallback<Boolean> {
    public final CleanAfterAdFragment fragment;
    public final Step3FragmentRemover remover;

    public CleanAfterConfirmCallback(CleanAfterAdFragment fragment, Step3FragmentRemover remover) {
        this.fragment = fragment;
        this.remover = remover;
    }

    @Override
    public void onResult(Boolean result) {
        // A null result fails inside the remover when it unboxes to boolean.
        remover.invoke(fragment, result);
    }
}
