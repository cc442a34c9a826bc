package app.scenes.resume;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.vimedia.ad.common.ADManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.base.common.core.log.scene.SceneContainer;

/**
 * Runs a scene: its entity, its current stage and its log.
 */
public final class SceneController {
    public SceneEntity sceneEntity;
    public String stage;
    public final List<String> lines = new CopyOnWriteArrayList<>();
    private final SceneContainer.Logger logger = msg -> {
        lines.add(msg);
        Log.i("Scenes", msg);
    };

    public SceneContainer.Logger getLogger() {
        return logger;
    }

    public void updateStage(String stage) {
        this.stage = stage;
    }

    /** The activity is still shown and the ad SDK has this ad. */
    public boolean canShowAd(FragmentActivity activity, String adKey) {
        return !activity.isFinishing() && ADManager.getInstance().ads.containsKey(adKey);
    }
}
