package app.bat.env;

import com.app.core.popup.common.config.SceneState;
import com.app.core.popup.common.config.SceneTrigger;
import com.app.core.popup.scenes.base.SceneBase;
import app.base.common.core.log.scene.SceneContainer;

/**
 * Wires the battery level scene into SceneBase: its log scope, its state keys and its trigger
 * settings. Each call returns a new object.
 */
public final class BatteryLevelScene extends SceneBase {
    @Override
    public SceneContainer.Logger createLogger() {
        return SceneContainer.scoped("style:batLv");
    }

    public BatteryLevelScene(Object session) {
        super(session);
    }

    @Override
    public SceneState createState() {
        return new BatEnv.BatLvKeys();
    }

    @Override
    public SceneTrigger createTrigger() {
        return new BatEnv.BatLvSettings();
    }
}
