package app.scenes.resume;

import adcore.framework.api.common.ad.entity.type.AdEvent;
import adcore.framework.api.function.ResultConsumer;

/**
 * Hears the scene ad dialog's ad events and logs them to the scene; the dialog's result resumes
 * the step (AdDialogResultConsumer).
 */
public final class SceneAdEventLogger<T> implements ResultConsumer<AdEvent> {
    public final SceneController controller;
    public final ResumeStep2Callback block;

    public SceneAdEventLogger(SceneController controller, ResumeStep2Callback block) {
        this.controller = controller;
        this.block = block;
    }

    @Override
    public void accept(AdEvent event) {
        controller.getLogger().log("scene ad: " + event);
    }
}
