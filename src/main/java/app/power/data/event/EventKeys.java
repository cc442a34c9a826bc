package app.power.data.event;

import com.app.core.popup.common.config.KeyConfig;

/**
 * Each getter returns the static TaManager field of the same name.
 */
public final class EventKeys extends KeyConfig {
    @Override
    public String getPrimaryKey() {
        return TaManager.primaryKey;
    }

    @Override
    public String getSecondaryKey() {
        return TaManager.secondaryKey;
    }

    @Override
    public String getTertiaryKey() {
        return TaManager.tertiaryKey;
    }

    @Override
    public String getQuaternaryKey() {
        return TaManager.quaternaryKey;
    }
}
