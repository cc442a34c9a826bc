package app.power.data.event;

import com.app.core.popup.common.config.LevelConfig;
import com.app.core.remote.config.ScenePresenter;
import com.app.core.remote.config.SceneRecord;
import com.app.core.remote.config.model.SceneConfig;

public final class BatteryConfig extends LevelConfig {
    @Override
    public int getThreshold() {
        SceneConfig config;
        SceneRecord record = ScenePresenter.configHolder.get();
        if (record == null || (config = record.config) == null) {
            // Returns 50 while no scene record or config is available.
            return 50;
        }
        // The value comes from the delegate for the property at index 10 of PROPERTIES. A stored
        // value that is not a Number throws ClassCastException.
        return config.threshold;
    }

    @Override
    public String getLabel() {
        SceneConfig config;
        String str;
        SceneRecord record = ScenePresenter.configHolder.get();
        // Returns an empty string whenever the record, config or label is missing, and never
        // returns null.
        return (record == null || (config = record.config) == null || (str = config.label) == null) ? "" : str;
    }
}
