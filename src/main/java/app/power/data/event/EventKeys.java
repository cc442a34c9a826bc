package app.power.data.event;

import com.app.core.popup.common.config.KeyConfig;

/**
 * Each getter returns the static TaManager field of the same name.
 */
public final class EventKeys extends KeyConfig {
    @Override
    public String getPrimaryKey() {
        TaManager taManager = TaManager.INSTANCE;
        return TaManager.primaryKey;
    }

    @Override
    public String getSecondaryKey() {
        TaManager taManager = TaManager.INSTANCE;
        return TaManager.secondaryKey;
    }

    @Override
    public String getTertiaryKey() {
        TaManager taManager = TaManager.INSTANCE;
        return TaManager.tertiaryKey;
    }

    @Override
    public String getQuaternaryKey() {
        TaManager taManager = TaManager.INSTANCE;
        return TaManager.quaternaryKey;
    }
}
