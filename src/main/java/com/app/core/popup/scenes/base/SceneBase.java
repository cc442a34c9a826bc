/*
 * Subclasses supply the logger, state keys and trigger, each built once in the constructor. The
 * popup framework asks isSupported; trigger then shows the screen and stamps the current time
 * under the primary key, while restore sets that stamp back to 0. Both return their result
 * directly without suspending.
 */
package com.app.core.popup.scenes.base;

import android.content.Context;
import android.content.Intent;

import com.app.core.popup.common.config.SceneState;
import com.app.core.popup.common.config.SceneTrigger;
import com.base.lib.common.data.store.KvStore;
import com.qq.z.order.OrderDetail;

import app.base.common.core.log.scene.SceneContainer;
import app.base.context.AppContextHolder;
import app.battery.receiver.BatteryStatusReceiver;
import app.popup.scenes.EventRecord;
import app.popup.scenes.PowerTrigger;
import kotlin.coroutines.Continuation;

/**
 * A battery popup: supported while the battery level is up to its trigger's threshold; it shows the
 * smart-charge screen and records when under its state's primary key.
 */
public abstract class SceneBase implements PowerTrigger {
    public final Object session;
    public final SceneContainer.Logger logger;
    public final SceneState state;
    public final SceneTrigger sceneTrigger;

    /**
     * The create methods run from this constructor, before a subclass's own field initializers, so
     * they must not read the subclass's fields.
     */
    public SceneBase(Object session) {
        this.session = session;
        this.logger = createLogger();
        this.state = createState();
        this.sceneTrigger = createTrigger();
    }

    public abstract SceneContainer.Logger createLogger();

    public abstract SceneState createState();

    public abstract SceneTrigger createTrigger();

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public String getType() {
        // A scene's type is its primary state key, so scenes that share that key also share a
        // type.
        return state.getPrimaryKey();
    }

    @Override
    public boolean isSupported(Context context) {
        // With a threshold of 50, a level of 30 or 50 is supported and 51 is not; a level of 0 or
        // a negative level is never supported.
        int level = BatteryStatusReceiver.batteryState.level;
        return level > 0 && level <= sceneTrigger.getThreshold();
    }

    @Override
    public Object restore(EventRecord eventRecord, Continuation<? super Boolean> continuation) {
        // Clears the last-shown time to 0.
        KvStore.INSTANCE.putLong(state.getPrimaryKey(), 0L);
        return true;
    }

    @Override
    public Object trigger(EventRecord eventRecord, Continuation<? super Boolean> continuation) {
        Context context = AppContextHolder.INSTANCE.getContext();
        // Rechecked at show time, so a level now above the threshold returns false and stores
        // nothing.
        if (!isSupported(context)) {
            return false;
        }
        logger.log("show " + eventRecord + " " + sceneTrigger.getLabel());
        KvStore.INSTANCE.putLong(state.getPrimaryKey(), System.currentTimeMillis());
        // FLAG_ACTIVITY_NEW_TASK is needed because the screen is started from the application
        // context, not from an activity.
        context.startActivity(new Intent(context, OrderDetail.class)
                .putExtra("label", sceneTrigger.getLabel())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
