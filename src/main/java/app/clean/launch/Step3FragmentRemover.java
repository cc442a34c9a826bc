/*
 * Kotlin function object that takes the after-clean fragment and its Boolean result. It logs the
 * result, resumes step 3's suspended continuation with it, and then removes the fragment through
 * the step's child fragment manager.
 */
package app.clean.launch;

import androidx.fragment.app.Fragment;

import app.lib.base.util.LogUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the after-clean page and its result, resumes step 3's coroutine, then removes the page.
 */
public final class Step3FragmentRemover extends Lambda implements Function2 {
    public final Step3Action step;
    public final Continuation continuation;

    public Step3FragmentRemover(Step3Action step, Continuation continuation) {
        super(2);
        this.step = step;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Fragment fragment = (Fragment) obj;
        boolean result = (Boolean) obj2;
        LogUtil.INSTANCE.log("CleanFragment", "step3 result:" + result);
        // The continuation resumes before the removal and whether or not the fragment is still
        // added, so step 3 always continues.
        continuation.resumeWith(result);
        if (fragment.isAdded()) {
            // commitAllowingStateLoss lets the removal go through even after state is saved; the
            // removal is then not kept on restore.
            step.fragment.getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
