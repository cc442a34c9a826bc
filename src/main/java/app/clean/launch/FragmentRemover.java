/*
 * Handles the boolean result of a step's ad fragment. It logs the result, resumes the suspended
 * step with it, and then detaches the ad fragment from the host CleanFragment's child fragment
 * manager, which it reads through the Step1Action that built it.
 */
package app.clean.launch;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lib.base.util.LogUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class FragmentRemover extends Lambda implements Function2 {
    public final Step1Action step;
    public final Continuation continuation;

    public FragmentRemover(Step1Action step, Continuation continuation) {
        super(2);
        this.step = step;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Fragment fragment = (Fragment) obj;
        boolean result = (Boolean) obj2;
        StringBuilder builder = new StringBuilder();
        byte[] bs = {7, 111, 0, 119, 57, 92, 43, 104, 4, 97, 0, 110, 7, 105, 14};
        // decode the message bytes in place
        int i;
        // Decodes backwards so each byte is XORed with its still-encoded predecessor; bs[0] is
        // finished with a fixed key below.
        for (int i1 = 14; i1 >= 1; i1 = i) {
            byte b = bs[i1];
            i = i1 - 1;
            bs[i1] = (byte) (b ^ bs[i]);
        }
        bs[0] ^= (byte) 116;
        LogUtil.INSTANCE.log("CleanFragment",
                builder.append(new String(bs, Charsets.UTF_8)).append(" result:")
                .append(result).toString());
        // The step resumes whatever happens to the fragment afterwards, and result becomes the
        // value of the suspended call.
        this.continuation.resumeWith(result);
        FragmentManager fragmentManager = this.step.fragment.getChildFragmentManager();
        Log.i("FragmentUtil", "remove: fragment:" + fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment that is no longer added is left alone and the opened transaction is not
        // committed; commitAllowingStateLoss lets the removal run even after the host has saved
        // its state.
        if (fragment.isAdded()) {
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
