package app.scenes.resume;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Passes the scene ad dialog's result to the step's continuation adapter.
 */
public final class AdDialogResultConsumer<T> implements Consumer<T> {
    public final ResumeStep2Callback block;

    public AdDialogResultConsumer(ResumeStep2Callback block) {
        this.block = block;
    }

    @Override
    public void accept(T result) {
        block.invoke(result);
    }
}
