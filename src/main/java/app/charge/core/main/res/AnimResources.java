/*
 * Re-exports the app's fragment replace enter and exit animation resource IDs as constants for the
 * charge module.
 */
package app.charge.core.main.res;

import net.vuandroidm.mctspark.R;

/** The charge module's animations. */
public final class AnimResources {
    public static final int fragment_replace_in_anim = R.anim.fragment_replace_in_anim;
    public static final int fragment_replace_out_anim = R.anim.fragment_replace_out_anim;
}
