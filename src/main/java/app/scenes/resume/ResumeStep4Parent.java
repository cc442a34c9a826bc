package app.scenes.resume;

import com.vellafen.openlib.ui.scenes.ScenesFragment;

/**
 * Step 4 of a scene, run on its fragment.
 */
public final class ResumeStep4Parent {
    public final ScenesFragment fragment;

    public ResumeStep4Parent(ScenesFragment fragment) {
        this.fragment = fragment;
    }
}
