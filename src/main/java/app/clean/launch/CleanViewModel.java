package app.clean.launch;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.load.core.loader.cache.NativeAdCache;
import app.track.core.event.flow.path.FlowPath;

/**
 * The clean flow's state, shared by the clean page and its ad pages of one activity.
 */
public final class CleanViewModel extends ViewModel {
    public FlowPath flowPath;
    public String currentStep;
    public final State state = new State();

    public State getState() {
        return state;
    }

    public void setCurrentStep(String step) {
        this.currentStep = step;
    }

    /** Whether the ad of this position was loaded ahead and waits in the cache. */
    public boolean isAdReady(FragmentActivity activity, String adName) {
        return NativeAdCache.getInstance().isCached(adName);
    }

    /** The scene the flow is in, the result shown after cleaning and the after-clean page's auto-close delay. */
    public static final class State {
        public String scene = "";
        public String info = "";
        public long closeDelay;
        public final List<String> notes = new ArrayList<>();

        public void setScene(String scene) {
            this.scene = scene;
        }

        public void note(String note) {
            notes.add(note);
            Log.i("CleanFragment", note);
        }
    }
}
