package app.clean.launch;

import adcore.framework.api.common.ad.entity.type.AdEvent;
import adcore.framework.api.function.ResultConsumer;
import kotlin.jvm.functions.Function1;

/**
 * Hears the step-4 ad dialog: notes each event in the flow's scene and runs the block once the ad closes or fails.
 */
public final class AdResultCallback<T> implements ResultConsumer<AdEvent> {
    public final CleanViewModel viewModel;
    public final Function1 block;

    public AdResultCallback(CleanViewModel viewModel, Function1 block) {
        this.viewModel = viewModel;
        this.block = block;
    }

    @Override
    public void accept(AdEvent event) {
        viewModel.getState().note("step4 ad: " + event);
        if (event == AdEvent.CLOSE || event == AdEvent.ERROR) {
            block.invoke(event == AdEvent.CLOSE);
        }
    }
}
